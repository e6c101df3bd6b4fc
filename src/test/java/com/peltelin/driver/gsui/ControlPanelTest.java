/*
 * Launches the launcher activity, reaches the control panel as the parent of its state view, and
 * checks that the panel's text follows the online-state service: offline at first, listening after
 * startOff and offline again after endOff. Both changes arrive asynchronously, so each is awaited
 * by polling the text. The expected texts are read from string resources, so the test follows
 * whatever strings the resources hold.
 */
package com.peltelin.driver.gsui;

import static org.junit.Assert.*;

import android.view.View;
import com.didi.sdk.business.core.carstatus.CarStatusManager;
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
import testutil.Await;

/** The home page's control panel follows the online/offline broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class ControlPanelTest {

    @Test
    public void panelShowsTheStateAfterStartOffAndEndOff() throws Exception {
        CarStatusManager.getInstance().setOnline(false); // an earlier test may have left the driver online
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        View state = activity.findViewById(R.id.control_panel_state);
        // The cast holds only while the state view sits directly inside ControlPanelView in the
        // layout.
        ControlPanelView panel = (ControlPanelView) state.getParent();
        assertEquals(activity.getString(R.string.control_panel_offline), panel.getStateText().toString());
        // The backend runs from startOff until endOff has taken effect, since both go through it.
        BackendStub backend = BackendStub.start();
        OnlineStateBusinessService.getInstance().startOff();
        Await.until(() -> panel.getStateText().toString().equals(activity.getString(R.string.control_panel_listening)));
        // EndOffParams.create() supplies the default end-off parameters.
        OnlineStateBusinessService.getInstance().endOff(EndOffParams.create());
        Await.until(() -> panel.getStateText().toString().equals(activity.getString(R.string.control_panel_offline)));
        backend.stop();
    }
}
