/*
 * Runs SafetyGodInitHelper.init on the Robolectric application, then reads back what it handed to
 * SafetyWebHelper: the started flag, style, data provider, tips text and listener.
 */
package safety;

import static org.junit.Assert.*;

import android.content.Context;
import com.didi.sdk.business.api.LocService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import safetyweb.SafetyWebHelper;

/** The safety SDK's start-up, as the app gives it. */
@RunWith(RobolectricTestRunner.class)
public class SafetyAndPassportTest {
    @Test
    public void safetySdkStartsWithTheAppsDataAndTips() {
        Context context = RuntimeEnvironment.getApplication();
        SafetyGodInitHelper.init(context);
        assertTrue(SafetyWebHelper.isStarted());
        assertEquals(4, SafetyWebHelper.getStyle());
        assertEquals("", SafetyWebHelper.getProvider().getToken());
        // A delta of 0 demands that the provider's latitude equal LocService's exactly.
        assertEquals(LocService.getInstance().getLatitude(), SafetyWebHelper.getProvider().getLat(), 0);
        // The tips must be the app's camera-permission tips string, resolved through the same
        // context.
        assertEquals(context.getString(com.peltelin.driver.R.string.hh_camera_permission_tips_window_content), SafetyWebHelper.getTips());
        assertNotNull(SafetyWebHelper.getListener());
    }
}
