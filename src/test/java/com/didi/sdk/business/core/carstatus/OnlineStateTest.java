/*
 * Drives the online-state service against BackendStub through several cases: going online, a
 * broadcast for each state change, a forced offline from a status reply, and a start-off intercept
 * that shows a dialog and opens pages. Each test starts and stops its own backend. The second test
 * feeds its backend a temporary data file whose start-off reply carries the intercept.
 */
package com.didi.sdk.business.core.carstatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.google.gson.Gson;
import com.peltelin.driver.backend.BackendStub;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testutil.Await;

/** Start off / end off through the online-state service the Application registers. */
@RunWith(RobolectricTestRunner.class)
public class OnlineStateTest {
    /**
     * Gives each test a fresh folder for backend data files, deleted after the test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startOffThenEndOffBroadcastsTheState() throws Exception {
        BackendStub backend = BackendStub.start();
        // Copy-on-write because broadcasts add to it while the test thread polls its size.
        List<String> actions = new CopyOnWriteArrayList<>();
        BroadcastUtil.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getAction());
            }
        }, "action_start_off_success", "action_car_status_off");
        OnlineStateBusinessService service = OnlineStateBusinessService.getInstance();
        service.startOff();
        // The first broadcast marks the end of start off, so the state below is checked only after
        // it.
        Await.until(() -> actions.size() == 1);
        assertTrue(service.isOnline());
        assertEquals(0, service.getStartOffCode());
        assertEquals(Integer.valueOf(0), AudioRecordService.getInstance().getLastMessage().getSecond());
        // 9999 here and 10000 after going off show the report interval changing with the online
        // state.
        assertEquals(9999, LocationReportBusinessService.getInstance().getReportInterval());
        // A reply that asks for a forced offline ends off through the server.
        CarStateFlavor.handleGetOnlineResponse(new Gson().fromJson("{\"errno\":0,\"data\":{\"needOffline\":1}}",
                OnlineStateBusinessServiceProvider.GetOnlineStatusResponse.class));
        Await.until(() -> actions.size() == 2);
        // Stopped only after the second broadcast, so the end-off request can still reach it.
        backend.stop();
        assertFalse(service.isOnline());
        assertEquals(10000, LocationReportBusinessService.getInstance().getReportInterval());
        assertEquals("action_car_status_off", actions.get(1));
    }

    @Test
    public void interceptReplyShowsItsDialogAndWebPage() throws Exception {
        // A set-up activity whose shadow later yields the started page intents.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String json = "{\"errno\":13004,\"data\":{\"intercept_data\":{\"intercept_type\":1,\"dialog\":{\"title\":\"Check\","
                + "\"buttons\":[{\"text\":\"Go\",\"highlight\":1,\"url\":\"driver://rules\"},{\"text\":\"Later\"},{\"text\":\"Help\"}]}}}}";
        // A run's own data, whose start off the backend intercepts.
        File data = tmp.newFile("data.json");
        // isOnline 0 starts the run offline; startOff holds the intercept reply.
        Files.write(data.toPath(), ("{\"onlineStatus\":{\"isOnline\":0},\"startOff\":" + json + "}").getBytes());
        BackendStub backend = BackendStub.start(data.toPath());
        OnlineStateBusinessService.getInstance().startOff();
        // Waits for the intercept dialog, which appears asynchronously after the reply.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        backend.stop();
        assertEquals(13004, OnlineStateBusinessService.getInstance().getStartOffCode());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Check", shadowOf(dialog).getTitle().toString());
        // As DialogService.build assigns them: the highlighted Go is positive, the first other
        // button is negative and the next is neutral.
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Help", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted click handling on the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("driver://rules", shadowOf(activity).getNextStartedActivity().getDataString());

        SetOnlineStatusResponse reply = new Gson().fromJson(json, SetOnlineStatusResponse.class);

        // The same reply, switched to type 4 with an interruptUrl in other_data, is delivered
        // straight to CarStatusManager.
        reply.getData().getIntercept_data().setIntercept_type(4);
        reply.getData().getIntercept_data().setOther_data(new Gson().fromJson("{\"interruptUrl\":\"https://rules.local/\"}",
                com.didi.sdk.business.core.carstatus.api.model.InterceptModel.OtherData.class));
        CarStatusManager.getInstance().onSetReply(true, reply, reply, null);
        // Type 4 passes the page in an extra named url.
        assertEquals("https://rules.local/", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
