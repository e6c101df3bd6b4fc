/*
 * Checks which resource set PermissionTextFacade draws from, using the config held by the
 * Permission singleton. With no config it uses the HH strings. With status 1 it uses the KF
 * strings, except the bluetooth window title, which stays HH.
 */
package com.didi.sdk.foundation.permission;

import static org.junit.Assert.*;

import android.content.Context;
import com.didi.sdk.business.api.Permission;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The permission texts come from the HH set unless the server config says KF (status 1); KF lacks some and uses HH's. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTextFacadeTest {
    /**
     * Permission is a process-wide singleton. Resetting it after each test keeps a status-1 config
     * from changing other tests' texts.
     */
    @After
    public void clear() {
        Permission.getInstance().setConfigInfo(null);
    }

    @Test
    public void textsFollowThePlatform() {
        Context app = RuntimeEnvironment.getApplication();
        // With no config set, the HH strings are expected.
        assertEquals(app.getString(R.string.hh_mic_permission_tips_dialog_title), PermissionTextFacade.micDialogTitle());
        Permission.ConfigInfo kf = new Permission.ConfigInfo();
        kf.status = 1;
        Permission.getInstance().setConfigInfo(kf);
        assertEquals(app.getString(R.string.kf_mic_permission_tips_dialog_title), PermissionTextFacade.micDialogTitle());
        assertEquals(app.getString(R.string.kf_sdcard_permission_tips_window_title), PermissionTextFacade.sdcardWindowTitle());
        // Even under status 1 the bluetooth title is expected to come from the HH set.
        assertEquals(app.getString(R.string.hh_bluetooth_permission_tips_window_title), PermissionTextFacade.bluetoothWindowTitle());
    }
}
