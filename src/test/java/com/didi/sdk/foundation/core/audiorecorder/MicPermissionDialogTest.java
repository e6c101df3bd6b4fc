/*
 * Both tests run on a bare FragmentActivity. The first feeds CarStatusManager a set-online reply
 * parsed by Gson and checks the tips view. It then denies RECORD_AUDIO through PermissionHelper's
 * request fragment and follows the guide dialog across a recreate to the app-details settings
 * screen and a tracked click. The second shows the trip dialog through BizViewServiceDelegate,
 * lets fake time run past its timeout, and checks the tracked timeout event. Both read tracked
 * event names through events().
 */
package com.didi.sdk.foundation.core.audiorecorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.didi.sdk.business.api.Tracker;
import com.didi.sdk.business.core.carstatus.CarStatusManager;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate;
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker;
import com.didi.sdk.foundation.permission.PermissionHelper;
import com.didi.sdk.foundation.permission.PermissionTextFacade;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The mic-permission guides through the app's BizViewService: the start-off intercept's denial, the trip dialog's timeout; the listener sets are fresh each call. */
@RunWith(RobolectricTestRunner.class)
public class MicPermissionDialogTest {
    /**
     * Keeps only the event names, so checks use contains and ignore params; nothing is cleared
     * here, so names recorded earlier in the run stay in the list.
     */
    private List<String> events() {
        List<String> names = new ArrayList<>();
        for (Tracker.Event e : Tracker.getInstance().getEvents()) names.add(e.name);
        return names;
    }

    @Test
    public void deniedMicOnStartOffShowsTheGuideAndItsCard() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // errno 13004 with intercept_type 7 is the input that leads to the mic guide checked
        // below; Gson fills the response's fields through its JSON mapping.
        SetOnlineStatusResponse reply = new Gson().fromJson("{\"errno\":13004,\"data\":{\"intercept_data\":{\"intercept_type\":7}}}",
                SetOnlineStatusResponse.class);
        // The reply goes straight to onSetReply, and the same object fills both reply parameters.
        CarStatusManager.getInstance().onSetReply(true, reply, reply, null);
        // Searched from the decor view, so a view added to the window outside the content area is
        // found too.
        View tips = activity.getWindow().getDecorView().findViewById(R.id.permissionTips);
        assertEquals(PermissionTextFacade.micWindowTitle(), ((TextView) tips.findViewById(R.id.permissionTipsTitleView)).getText().toString());

        // Robolectric shows no system prompt, so the denial is delivered by calling the request
        // fragment's result method directly.
        PermissionHelper.RequestFragment system = (PermissionHelper.RequestFragment) activity.getFragmentManager().findFragmentByTag(PermissionHelper.TAG);
        system.onRequestPermissionsResult(0, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {PackageManager.PERMISSION_DENIED});
        // Runs the work posted by the denial before the tips and guide text are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(PermissionTextFacade.micWindowContent(), ((TextView) activity.findViewById(R.id.permission_desc)).getText().toString());
        // activity is reassigned so later string, intent and fragment lookups use the recreated
        // instance.
        activity = controller.recreate().get(); // the guide outlives a rotation
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off), shadowOf(dialog).getMessage().toString());
        // The positive button is expected to open the app's details page in Settings, read back
        // from the recreated activity's shadow.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(activity.getFragmentManager().findFragmentByTag("dialog_service")); // and is gone once answered
        assertTrue(events().contains("mic_permission_dialog_ck"));
    }

    @Test
    public void tripDialogTimesOut() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The service is supplied as a lambda that reads it from AudioRecordService's singleton.
        new BizViewServiceDelegate(() -> AudioRecordService.getInstance().getBizViewService())
                .showTripDialog(activity, MicPermissionChecker.SCENE_TRIP, null);
        // idleFor advances Robolectric's clock and runs delayed tasks, so 181 seconds pass without
        // real waiting; the timeout has to fire within that span.
        shadowOf(Looper.getMainLooper()).idleFor(181, TimeUnit.SECONDS);
        assertTrue(events().contains("mic_permission_trip_dialog_timeout"));

        // assertNotSame compares identity, so two equal but separate sets pass.
        assertNotSame(RecordStateListeners.instance.invoke(), RecordStateListeners.instance.invoke());
        assertTrue(TtsListeners.instance.invoke().isEmpty());
    }
}
