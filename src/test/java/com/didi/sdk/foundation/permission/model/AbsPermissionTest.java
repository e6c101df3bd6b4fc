/*
 * Walks DefaultPermission through one camera permission in a real activity. The tips card appears
 * while the system dialog is pending. A denial hides the card and is stored in PermissionRecord.
 * After that a required item is asked again, while an optional one is refused with no dialog. Once
 * granted, the flow returns 0 at once. Callback results are gathered in order in the log list.
 */
package com.didi.sdk.foundation.permission.model;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.didi.sdk.business.api.Permission;
import com.didi.sdk.business.api.PermissionApi;
import com.didi.sdk.foundation.permission.PermissionHelper;
import com.didi.sdk.foundation.permission.PermissionRecord;
import com.didi.sdk.foundation.permission.PermissionTextFacade;
import com.didi.sdk.foundation.permission.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's permission flow: the tips card (KF layout when the settings say so) while the system asks, a denial is recorded; a required permission is asked again, an optional one refused, a grant is passed on. */
@RunWith(RobolectricTestRunner.class)
public class AbsPermissionTest {
    /**
     * Receives "granted" or "denied" from every request. Its order is checked at the end.
     */
    private final List<String> log = new ArrayList<>();
    private final AbsPermission flow = new DefaultPermission();
    private final PermissionApi.PermissionCallback callback = new PermissionApi.PermissionCallback() {
        @Override public void onGranted(PermissionApi.PermissionItem permission) { log.add("granted"); }

        @Override public void onDenied(PermissionApi.PermissionItem permission) { log.add("denied"); }
    };

    @Test
    public void requestDenyRecordAndGrant() {
        // A set-up activity is needed so the flow can add its request fragment and tips view.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The second constructor argument is false here and true in optionalCamera below, and the
        // test treats that flag as marking the permission optional.
        PermissionApi.PermissionItem camera = new PermissionApi.PermissionItem(List.of(Manifest.permission.CAMERA), false, "扫码需要相机", false);
        Permission.Settings kf = new Permission.Settings();
        // Per the test's own comment, settings type 1 picks the KF card layout.
        kf.type = 1;
        Permission.getInstance().setSettings(kf);
        // -1 means the request is pending, with the result still to come through the callback.
        assertEquals(-1, flow.requestPermission(activity, camera, callback));
        // Cleared at once so later requests and other tests get the default settings. The card was
        // already built with type 1.
        Permission.getInstance().setSettings(null);
        View tips = activity.getWindow().getDecorView().findViewById(R.id.permissionTips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        // The KF card is expected to have an opaque white background.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) tips.getBackground()).getColor());
        assertEquals(PermissionTextFacade.cameraWindowTitle(), ((TextView) tips.findViewById(R.id.permissionTipsTitleView)).getText().toString());

        // Looks up the helper's request fragment by its tag in the platform fragment manager, so
        // the test can deliver the system's answer by hand.
        PermissionHelper.RequestFragment system = (PermissionHelper.RequestFragment) activity.getFragmentManager().findFragmentByTag(PermissionHelper.TAG);
        // Feeds a denial with request code 0. This should hide the card, record the denial and add
        // the first "denied".
        system.onRequestPermissionsResult(0, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(View.GONE, tips.getVisibility());
        assertTrue(PermissionRecord.wasDenied(camera));
        // The item is not optional, so the earlier denial does not stop the flow, and the card
        // shows again.
        flow.requestPermission(activity, camera, callback);
        assertEquals("a required permission denied before is asked again", View.VISIBLE, tips.getVisibility());
        PermissionApi.PermissionItem optionalCamera = new PermissionApi.PermissionItem(List.of(Manifest.permission.CAMERA), true, "扫码需要相机", false);
        // The optional item is refused straight away. Its "denied" joins the one from the system
        // denial, giving two entries.
        flow.requestPermission(activity, optionalCamera, callback);
        assertEquals("an optional one denied before is refused at once", List.of("denied", "denied"), log);

        // Grants CAMERA at the shadow application level, so permission checks now pass without any
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 0 means already granted. The callback fires at once, so "granted" becomes the third
        // entry.
        assertEquals(0, flow.requestPermission(activity, camera, callback));
        assertTrue(flow.isPermissionGranted(activity, camera, false));
        assertEquals("granted", log.get(2));
    }
}
