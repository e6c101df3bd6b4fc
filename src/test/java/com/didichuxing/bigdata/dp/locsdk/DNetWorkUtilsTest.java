/*
 * Checks that DNetWorkUtils sets networkOnline from the active network's capabilities, and falls
 * back to an HTTP ping of a local server while the network is not validated. The refresh helper
 * starts a refresh, posts a marker task to the ordinary work-thread dispatcher, waits for it and
 * only then reads the flag. Before anything runs, the test writes the network-check toggle into
 * shared preferences with check_interval_ms at 0 and hands the application context to
 * DAppContextCache. The three refreshes run in order on one singleton: online by ping, offline
 * once the server stops, then online by validation alone.
 */
package com.didichuxing.bigdata.dp.locsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.didi.flp.utils.ApolloProxy;
import com.didi.sdk.business.api.ReqEnv;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.didichuxing.omega.sdk.Omega;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DNetWorkUtilsTest {

    /**
     * The marker posted after refreshNetworkStatus runs behind the work already queued on that
     * dispatcher, so networkOnline is read only after the check has run; if 15 s pass first, the
     * assertion fails instead of the test blocking.
     */
    private static boolean refresh(DNetWorkUtils utils, Context context) throws InterruptedException {
        utils.refreshNetworkStatus(context);
        CountDownLatch done = new CountDownLatch(1);
        DefaultThreadDispatcherKt.getOrdinaryWorkThreadDispatcher().post(done::countDown);
        assertTrue(done.await(15, TimeUnit.SECONDS));
        return utils.networkOnline;
    }

    @Test
    public void setsTheFlagFromTheValidatedNetworkOrA204PingAndReportsOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("apollo_toggles", 0).edit()
                .putString(ApolloProxy.TOGGLE_NETWORK_CHECK, "{\"allow\":true,\"params\":{\"check_interval_ms\":0}}").commit();
        DAppContextCache.INSTANCE.setContext(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only INTERNET is added at first, so the network is not validated and the online result
        // has to come from the ping.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        // Port 0 lets the system pick a free port, which is read back below to build the host that
        // ReqEnv hands to the ping.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/static/gnss_data/generate_204", ex -> {
            // A length of -1 sends the 204 with no response body.
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        server.start();
        ReqEnv.getInstance().setHost("http://127.0.0.1:" + server.getAddress().getPort());
        DNetWorkUtils utils = DNetWorkUtils.getInstance();
        try {
            assertTrue("not validated, but the ping answers 204", refresh(utils, app));
            // Once the server is stopped the ping cannot connect, so this refresh must report
            // offline and add exactly one tracked event.
            server.stop(0);
            int events = Omega.getTrackedEvents().size();
            assertFalse(refresh(utils, app));
            assertEquals(events + 1, Omega.getTrackedEvents().size());

            // The capability is added to the same object that was registered for the active
            // network, so the next refresh sees it although the server is still down.
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            assertTrue("validated without a ping", refresh(utils, app));
        } finally {
            // Stopping again here covers a failure before the first stop, and clearing the host
            // keeps later tests from pinging a closed port.
            server.stop(0);
            ReqEnv.getInstance().setHost(null);
        }
    }
}
