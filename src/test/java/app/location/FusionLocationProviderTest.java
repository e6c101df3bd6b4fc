/*
 * Checks that FusionLocationProvider.getInstance picks its implementation from the TOGGLE_FLP_V3
 * toggle. The default provider converts a WGS fix to GCJ and hands it on at once. The V3 provider
 * hands on nothing until start and delivers converted fixes after it. Each case clears the static
 * instance so that the toggle is read again.
 */
package app.location;

import static org.junit.Assert.*;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;
import com.didi.flp.utils.ApolloProxy;
import com.didi.flp.v3.FusionLocationProviderV3;
import com.didi.flp.v3.VDRThreadDispatcherKtKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import geo.CoordinateTransform;

/**
 * Fixes reach the test through the listener's onLocationChanged and are collected in a queue, then
 * polled with timeouts because V3 delivers from its own thread.
 */
@RunWith(RobolectricTestRunner.class)
public class FusionLocationProviderTest {

    /**
     * Holds up to 4 fixes; add throws if a fifth arrives before any is polled.
     */
    private final BlockingQueue<Location> received = new ArrayBlockingQueue<>(4);
    private final FusionLocationListener listener = new FusionLocationListener() {
        @Override
        public void onFlpLocation(FLPLocation flpLocation) {
        }

        @Override
        public void onLocationChanged(Location location) {
            received.add(location);
        }

        @Override
        public void onStatusChanged(int status) {
        }
    };

    /**
     * A fresh WGS fix at 39.9, 116.4 with 5 m accuracy, so no test shares a mutable Location.
     */
    private static Location wgs() {
        Location loc = new Location("gps");
        loc.setLatitude(39.9);
        loc.setLongitude(116.4);
        loc.setAccuracy(5f);
        return loc;
    }

    /**
     * The toggle must be written before instance is cleared and getInstance runs, because the
     * choice is made when the instance is built.
     */
    private FusionLocationProvider provider(boolean v3) {
        RuntimeEnvironment.getApplication().getSharedPreferences("apollo_toggles", 0).edit()
                .putString(ApolloProxy.TOGGLE_FLP_V3, "{\"allow\":" + v3 + "}").commit();
        FusionLocationProvider.instance = null;
        FusionLocationProvider provider = FusionLocationProvider.getInstance(RuntimeEnvironment.getApplication());
        provider.setListener(listener);
        return provider;
    }

    @Test
    public void picksV3OrDefaultAndHandsOnConvertedFixes() throws Exception {
        // The expected GCJ point. The transform takes longitude then latitude and returns them in
        // that order, as index 0 and 1 below show.
        double[] gcj = CoordinateTransform.transform(116.4, 39.9, 0);

        FusionLocationProvider fallback = provider(false);
        assertTrue(fallback instanceof DefaultFusionProvider);
        Location input = wgs();
        fallback.onLocation(input);
        Location out = received.poll(1, TimeUnit.SECONDS);
        assertEquals(gcj[1], out.getLatitude(), 1e-9);
        assertEquals(gcj[0], out.getLongitude(), 1e-9);
        // The input keeps its WGS latitude, so the provider hands on a converted copy and never
        // changes the caller's Location.
        assertEquals(39.9, input.getLatitude(), 0);

        FusionLocationProvider v3 = provider(true);
        assertTrue(v3 instanceof FusionLocationProviderV3);
        // This fix comes before start. The fence below waits until the engine thread has handled
        // it, so the empty poll shows it was dropped, not merely late.
        v3.onGpsLocation(wgs());
        CountDownLatch handled = new CountDownLatch(1); // the engine's thread has handled the fix
        VDRThreadDispatcherKtKt.getEskfWorkThreadDispatcher().post(handled::countDown);
        assertTrue(handled.await(5, TimeUnit.SECONDS));
        assertNull("not started yet", received.poll());
        // After start the next fix goes through and arrives converted to GCJ, within the poll
        // timeout.
        v3.start();
        v3.onGpsLocation(wgs());
        out = received.poll(5, TimeUnit.SECONDS);
        assertNotNull(out);
        assertEquals(gcj[1], out.getLatitude(), 1e-9);
        assertEquals(gcj[0], out.getLongitude(), 1e-9);
        // release stops the engine that start set going.
        v3.release();
    }
}
