/*
 * Saves a cached page for tab type -9999, hands the view model a null reply and checks that the
 * cache still holds the very same PagerInfo object. The main looper is idled first, so any work
 * the reply posted has run before the check.
 */
package app.msg;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.didi.sdk.business.core.msg.api.config.MsgConfig;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgViewModelTest {
    @Test
    public void failedReplyKeepsTheCachedPage() {
        PagerInfo good = new PagerInfo();
        good.data = new PagerInfo.Data();
        MsgConfig.getInstance().saveInfo(-9999, good);
        MsgViewModel model = new MsgViewModel();
        model.setTabType(-9999);
        model.onResult(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(good, MsgConfig.getInstance().loadInfo(-9999));
    }
}
