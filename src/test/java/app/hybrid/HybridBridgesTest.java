/*
 * Opens a FusionWebActivity and calls its JavaScript interfaces directly, as a page script would.
 * The DOM-content-loaded call sets a flag in the runtime info. The performance call then reads
 * that flag into its analytics event. The pay call sets the activity's result and finishes the
 * activity.
 */
package app.hybrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import app.hybrid.monitor.DomContentLoadedHandler;
import app.hybrid.monitor.PerformanceBridge;
import com.didi.onehybrid.container.FusionWebActivity;
import com.didi.onehybrid.container.FusionWebView;
import com.didi.onehybrid.jsbridge.FusionBridge;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import fusion.constants.FusionConstantsKt;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testutil.Await;

/** The container's JS bridges answer page calls: performance, DOM-content-loaded check, pay. */
@RunWith(RobolectricTestRunner.class)
public class HybridBridgesTest {
    @Test
    public void bridgesAnswerPageCalls() throws Exception {
        HybridSetup.install(RuntimeEnvironment.getApplication());
        String url = "http://127.0.0.1:1/coupon.html";
        FusionWebActivity activity = Robolectric.buildActivity(FusionWebActivity.class,
                FusionWebActivity.intent(RuntimeEnvironment.getApplication(), url)).setup().get();
        FusionWebView view = activity.getWebView();

        ((DomContentLoadedHandler) shadowOf(view).getJavascriptInterface("FusionDomContentLoaded")).onDomContentLoaded();
        Await.until(() -> view.getFusionRuntimeInfo().getReportExtras().containsKey("fk_white_dom_content_loaded"));

        // With this setup the bridge reports an off mode of 2.
        PerformanceBridge performance = (PerformanceBridge) shadowOf(view).getJavascriptInterface("FusionPerformance");
        assertEquals(2, performance.getOffMode());
        // The timing JSON and a one-entry paint list go in; fcp_t is taken from that entry's
        // startTime, which is 12.
        performance.sendPerformance(url, "{\"navigationStart\":100,\"loadEventStart\":400}", "[{\"startTime\":12}]", 5L);
        List<Event> events = Omega.getTrackedEvents();
        Event report = events.get(events.size() - 1);
        assertEquals(FusionConstantsKt.FUSION_WEB_PERFORMANCE_EVENT, report.getEventId());
        assertEquals(12L, ((Number) report.getAllAttrs().get("fcp_t")).longValue());
        // The DOM-content-loaded flag recorded earlier is copied into the performance event as 1.
        assertEquals(1, report.getAllAttrs().get("fk_white_dom_content_loaded"));

        FusionBridge bridge = (FusionBridge) shadowOf(view).getJavascriptInterface("Fusion");
        // invoke returns "0" at once. The module's work runs on the main looper, which is why the
        // looper is idled before the result is checked.
        assertEquals("0", bridge.invoke("PayHybridModule", "selectedCoupon", "{\"coupon_id\":\"c9\",\"select_best_combination\":1}", "cb1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // coupon_id becomes the para_coupons_select extra, and select_best_combination becomes the
        // para_select_best_combination int extra.
        assertEquals("c9", shadowOf(activity).getResultIntent().getStringExtra("para_coupons_select"));
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("para_select_best_combination", 0));
    }
}
