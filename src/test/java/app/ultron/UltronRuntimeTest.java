/*
 * Initializes UltronRuntime and checks that the finish callback ran before init returned. It then
 * reads module toggles through the configured toggle proxy, before and after the app_ultron_so
 * entry is written into preferences.
 */
package app.ultron;

import static org.junit.Assert.*;

import android.content.Context;
import com.didi.tools.ultron.loader.ToggleListener;
import com.didi.tools.ultron.loader.UltronInitializer;
import com.didichuxing.apollo.sdk.Apollo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ultron's module toggles are read through the Apollo toggle stand-in: off until configured. */
@RunWith(RobolectricTestRunner.class)
public class UltronRuntimeTest {
    @Test
    public void moduleToggleFollowsApollo() {
        Context app = RuntimeEnvironment.getApplication();
        boolean[] finished = {false};
        // The lambda returns kotlin.Unit.INSTANCE because the Kotlin function type expects a Unit
        // result from Java.
        UltronRuntime.init(app, null, false, () -> { finished[0] = true; return kotlin.Unit.INSTANCE; });
        assertTrue(finished[0]);
        ToggleListener toggles = UltronInitializer.INSTANCE.getConfig().getToggleProxy();
        assertFalse(toggles.isToggleOpen("face"));
        app.getSharedPreferences(Apollo.PREFS, Context.MODE_PRIVATE).edit()
                .putString("app_ultron_so", "{\"allow\":true,\"params\":{\"face\":0}}").commit();
        // The proxy fetched earlier sees the new entry, so toggles are read on each call. face,
        // listed with 0, stays closed, while voice, absent from params, opens.
        assertFalse(toggles.isToggleOpen("face"));
        assertTrue(toggles.isToggleOpen("voice"));
    }
}
