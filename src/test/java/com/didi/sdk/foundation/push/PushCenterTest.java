/*
 * Each test signs in through Passport and waits until DiPushCenter reports a connection and
 * PushServerStub sees a client; each ends by signing out and stopping that server. Outgoing
 * messages go through PushManager and are read back with nextSent. Incoming ones are pushed with
 * feed, and Await.until polls for their effects: pay listeners, dialogs, the launcher list,
 * tracked events and the foreground notification. The last test posts through
 * NotificationDispatcher without the server.
 */
package com.didi.sdk.foundation.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.didi.sdk.business.api.LocService;
import com.didi.sdk.business.api.Passport;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import org.robolectric.shadows.ShadowDialog;
import com.didi.sdk.business.api.Tracker;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.push.didi.DiPushCenter;
import com.didi.sdk.foundation.push.didi.connection.PushConnService;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.peltelin.driver.backend.PushServerStub;
import com.peltelin.driver.launch.LauncherActivity;
import com.squareup.wire.Wire;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import notification.NotificationBuilders;
import notification.NotificationDispatcher;
import okio.ByteString;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import push.PushManager;
import testutil.Await;

/** The push side as the Application starts it, against the push-server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class PushCenterTest {
    /**
     * A new server is started for each test in signIn.
     */
    private PushServerStub server;

    @Before
    public void signIn() throws Exception {
        server = PushServerStub.start();
        Passport.getInstance().setLogin(true, "d1");
        // Polls until the client reports the link up and the server counts at least one client, so
        // every test starts connected.
        Await.until(() -> DiPushCenter.INSTANCE.isConnected() && server.clientCount() > 0);
    }

    @After
    public void signOut() throws Exception {
        Passport.getInstance().setLogin(false, null);
        server.stop();
    }

    @Test
    public void sendsMessagesWithTheCityAndReturnsTheirIds() throws Exception {
        // One city value comes back in two fields below: city_id as the number 12 and
        // location_cityid as the string "12".
        LocService.getInstance().setCityId("12");
        BinaryMsg msg = new BinaryMsg.Builder().type(5).payload(ByteString.encodeUtf8("hi")).build();
        // The returned BigInteger id has to equal the frame's id, compared through longValue.
        BigInteger id = PushManager.getInstance().sendBinaryMessage(0x0F07, msg);
        // Each nextSent takes the next frame the server got, so reads follow the order of the
        // sends.
        PushServerStub.Frame frame = server.nextSent(3000);
        assertEquals(id.longValue(), frame.id);
        BinaryMsg sent = new Wire().parseFrom(frame.body, BinaryMsg.class);
        assertEquals(Long.valueOf(12), sent.city_id);
        assertEquals("12", sent.location_cityid);
        BigInteger rawId = PushManager.getInstance().sendRawMessage(0x0F07, msg.toByteArray());
        assertEquals(rawId.longValue(), server.nextSent(3000).id);
        // Raw bytes keep their own city and fields.
        PushManager.getInstance().sendRawMessage(0x0F07, new BinaryMsg.Builder(msg).city_id(7L).location_country("XX").build().toByteArray());
        // The city set above is still "12", so reading 7 here shows the raw path did not stamp it.
        BinaryMsg raw = new Wire().parseFrom(server.nextSent(3000).body, BinaryMsg.class);
        assertEquals(Long.valueOf(7), raw.city_id);
        assertEquals("XX", raw.location_country);
        BigInteger protoId = PushManager.getInstance().sendProtoMessage(0x0F07, msg);
        assertEquals(protoId.longValue(), server.nextSent(3000).id);
    }

    @Test
    public void payMessageReachesThePayApiOncePerOrder() throws Exception {
        List<String> heard = new ArrayList<>();
        // The pay provider's listener records each order id it hears.
        com.didi.sdk.foundation.pay.PayServiceProviderImpl.INSTANCE.getListeners().add((oid, paid, msg) -> heard.add(oid));
        byte[] pay = new com.didi.sdk.foundation.protobuf.DriverMsgPayReq.Builder().oid("p1").build().toByteArray();
        server.feed(MsgType.kMsgTypeDriverMsgPayReq.getValue(), pay);
        server.feed(MsgType.kMsgTypeDriverMsgPayReq.getValue(), pay);
        // a later order's message, handled after the repeat, shows that the repeat was dropped
        server.feed(MsgType.kMsgTypeDriverMsgPayReq.getValue(), new com.didi.sdk.foundation.protobuf.DriverMsgPayReq.Builder().oid("p2").build().toByteArray());
        Await.until(() -> heard.contains("p2"));
        // The first order is also marked paid through BusinessPayApi.
        assertTrue(com.didi.sdk.business.api.BusinessPayApi.getInstance().isPaid("p1"));
        // A second "p1" between the two would make the list [p1, p1, p2] and fail this.
        assertEquals(List.of("p1", "p2"), heard);
    }

    @Test
    public void pickupDialogMessageForTheServingOrderShowsTheDialog() throws Exception {
        // An activity is set up for the dialog to show over, and order "o8" is cached so the
        // message's oids match it.
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        OrderCache.getInstance().putOrder(new NOrderInfo("o8", 4));
        // content is JSON escaped to sit inside another JSON string. In source, \\\" yields \" in
        // the Java string, which the outer parse turns into a plain quote.
        String content = "{\\\"intercept_type\\\":1,\\\"dialog\\\":{\\\"title\\\":\\\"Passenger waiting\\\",\\\"buttons\\\":[{\\\"text\\\":\\\"OK\\\",\\\"highlight\\\":1}]}}";
        String json = "{\"oids\":[\"o8\"],\"type\":1,\"content\":\"" + content + "\"}";
        BinaryMsg dmc = new BinaryMsg.Builder().type(991008).payload(ByteString.encodeUtf8(json)).build();
        server.feed(MsgType.kMsgTypeDmcMsg.getValue(), dmc.toByteArray());
        // Passes once the latest dialog exists and is showing.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void marketingMessageShowsFirstOnTheLauncher() throws Exception {
        // visible() makes the activity visible, so the home list can be laid out and gain
        // children.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().visible().get();
        ViewGroup list = launcher.findViewById(com.peltelin.driver.R.id.home_list);
        // The marketing payload is raw UTF-8 JSON bytes, not a BinaryMsg.
        server.feed(MsgType.kMsgTypeHhMarketingMsg.getValue(), "{\"mTitle\":\"Bonus week\"}".getBytes("UTF-8"));
        Await.until(() -> list.getChildCount() > 0 && shown(list.getChildAt(0)).contains("Bonus week"));
    }

    /**
     * Collects the text of a view tree depth-first in child order. A TextView gives its own text
     * and any other non-group view gives "". A row holding TextViews "Bonus" and " week" gives
     * "Bonus week".
     */
    private static String shown(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(shown(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    @Test
    public void servingNoLocationMessageIsTracked() throws Exception {
        BinaryMsg dmc = new BinaryMsg.Builder().type(991005)
                .payload(ByteString.encodeUtf8("{\"oid\":\"o7\",\"order_status\":4}")).build();
        server.feed(MsgType.kMsgTypeDmcMsg.getValue(), dmc.toByteArray());
        // Both the name and the oid param must match; "o7".equals(...) lets a missing oid count as
        // no match.
        Await.until(() -> Tracker.getInstance().getEvents().stream().anyMatch(e ->
                e.name.equals("hh_tech_serving_no_location_push_resp_ck") && "o7".equals(e.params.get("oid"))));
    }

    @Test
    public void connectionStateNotificationFollowsTheLink() throws Exception {
        // create() runs only onCreate, and the service is already in the foreground after it.
        org.robolectric.android.controller.ServiceController<PushConnService> running = Robolectric.buildService(PushConnService.class).create();
        PushConnService service = running.get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Connected, ready to receive orders", text(shown));
        assertEquals(1, service.getForegroundServiceType());
        server.stop();
        // Waits for DiPushCenter to see the lost link before polling the notification text.
        Await.until(() -> !DiPushCenter.INSTANCE.isConnected());
        Await.until(() -> text(shadowOf(service).getLastForegroundNotification()).startsWith("Offline"));
        running.destroy(); // a later test's link changes reach no service of this one
    }

    /**
     * String.valueOf turns a missing EXTRA_TEXT into "null" instead of throwing, so an Await over
     * this keeps polling until the text arrives.
     */
    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void dispatcherPostsAndTellsItsListener() throws Exception {
        // The builder targets channel "driver_push_channel" with tag "order" and id 7; the tag is
        // what the listener reports back.
        NotificationBuilders.ExtendedBuilder builder = new NotificationBuilders.ExtendedBuilder(RuntimeEnvironment.getApplication(), "driver_push_channel")
                .setTag("order").setNotificationId(7).setSmallIcon(android.R.drawable.stat_notify_sync).setContentText("New order");
        List<String> showing = new ArrayList<>();
        // Tags are kept only when ok is true, so a failed post leaves the list empty and the wait
        // below never passes.
        NotificationDispatcher.getInstance().setBuilder(builder).postNotification((ok, b, tags) -> {
            if (ok) showing.addAll(tags);
        });
        Await.until(() -> showing.contains("order"));
    }
}
