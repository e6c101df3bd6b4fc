package com.didi.sdk.business.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.peltelin.driver.backend.BackendStub;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The business API as the Application sets it up. */
@RunWith(RobolectricTestRunner.class)
public class BusinessApiTest {
    public static class EchoReply extends BaseNetResponse {
        public Map<String, String> data;
    }

    @Test
    public void dialogButtonIsCalledBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Integer> pressed = new AtomicReference<>();
        DialogInfo info = new DialogInfo.Builder().setTitle("Go?").setContent("Start off now")
                .addButton(new DialogInfo.DialogButtonInfo.Builder().setButtonId(2).setText("Later").build())
                .addButton(new DialogInfo.DialogButtonInfo.Builder().setButtonId(1).setText("Go").setHighlight(true).build())
                .build();
        DialogService.getInstance().showDialog(activity, info, (code, index, text) -> pressed.set(code));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), pressed.get());
    }

    @Test
    public void toastIsShown() {
        ToastService.getInstance().showToast("Order taken");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Order taken", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void urlIsOpened() {
        Application app = RuntimeEnvironment.getApplication();
        BusinessRouter.getInstance().openUrl(app, "driver://order/7");
        assertEquals("driver://order/7", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void valueIsStoredAndReadBack() {
        KvStorage.getInstance().getStorage("test_store").putLong("last", 42L);
        assertEquals(42L, KvStorage.instance().getStorageItem("test_store").getLong("last", 0));
    }

    @Test
    public void requestReplyIsParsed() throws Exception {
        BackendStub backend = BackendStub.start();
        AtomicReference<EchoReply> reply = new AtomicReference<>();
        NetRequestManager.getInstance().request(new NetParam.Builder().api("dQueryRoute").param("travel_id", "T7").build(),
                new NetRequestCallback<EchoReply>() {
                    @Override
                    public void onReceiveResponse(String url, EchoReply response) {
                        reply.set(response);
                    }
                });
        await(reply);
        backend.stop();
        assertEquals(Integer.valueOf(0), reply.get().errno);
        assertEquals("Your route", reply.get().data.get("title"));
    }

    @Test
    public void errorReplyReachesOnReceiveError() throws Exception {
        BackendStub backend = BackendStub.start();
        AtomicReference<BaseNetResponse> error = new AtomicReference<>();
        NetRequestManager.getInstance().request(new NetParam.Builder().api("dNoSuchApi").build(),
                new NetRequestCallback<EchoReply>() {
                    @Override
                    public void onReceiveError(String url, BaseNetResponse response) {
                        error.set(response);
                    }
                });
        await(error);
        backend.stop();
        assertEquals(Integer.valueOf(404), error.get().errno);
    }

    @Test
    public void serviceListenerIsCalled() {
        AtomicReference<String> registered = new AtomicReference<>();
        ListenerManager.instance().addListener((name, provider) -> registered.set(name));
        ProviderRegistry.register("map", new ProviderRegistry.Provider() { });
        assertEquals("map", registered.get());
    }

    /** Runs the main looper until the reply is delivered there (5 s at most). */
    private static void await(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
