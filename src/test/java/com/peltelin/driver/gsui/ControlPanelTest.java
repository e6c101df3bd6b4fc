package com.peltelin.driver.gsui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.EndOffParams;
import com.peltelin.driver.R;
import com.peltelin.driver.backend.BackendStub;
import com.peltelin.driver.gsui.main.homepage.component.controlpanelcomp.view.ControlPanelView;
import com.peltelin.driver.launch.LauncherActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page's control panel follows the online/offline broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class ControlPanelTest {

    @Test
    public void panelShowsTheStateAfterStartOffAndEndOff() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        View state = activity.findViewById(R.id.control_panel_state);
        ControlPanelView panel = (ControlPanelView) state.getParent();
        int shown = OnlineStateBusinessService.getInstance().isOnline() ? R.string.control_panel_listening : R.string.control_panel_offline;
        assertEquals(activity.getString(shown), panel.getStateText().toString());
        BackendStub backend = BackendStub.start();
        OnlineStateBusinessService.getInstance().startOff();
        await(() -> panel.getStateText().toString().equals(activity.getString(R.string.control_panel_listening)));
        OnlineStateBusinessService.getInstance().endOff(EndOffParams.create());
        await(() -> panel.getStateText().toString().equals(activity.getString(R.string.control_panel_offline)));
        backend.stop();
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
