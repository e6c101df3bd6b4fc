/*
 * Exercises the tracking library with one fixed ITrackerContext: BoundedQueue eviction to its
 * listener, DriverInfo and GatewayConfig filled from that context, and TrackLog writing at each
 * level.
 */
package tracking;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.Log;
import com.didichuxing.tracklib.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import tracklog.TrackLog;

/** The tracker's queue, driver info, gateway config and log. */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    /**
     * Fixed answers from which the expected values below follow, such as key C42 from driver id 42
     * and country BR.
     */
    private final ITrackerContext ctx = new ITrackerContext() {
        public String getToken() { return "tk"; }
        public String getDriverId() { return "42"; }
        public int getBizType() { return TrackerConstants.BizTypes.HITCHHIKING; }
        public int getDataSourceType() { return 1; }
        public Country getCountry() { return new Country("BR"); }
        public GPSCoordinate getGPSCoordinate() { return new GPSCoordinate("wgs84"); }
        public AppSource getAppSource() { return AppSource.DIDI_HITCHHIKING; }
        public String getAppKey() { return "key"; }
        public String getAppSecret() { return "secret"; }
    };

    @Test
    public void queueHandsEvictedEntriesToItsListener() {
        List<String> evicted = new ArrayList<>();
        // With capacity 2, the third offer evicts the oldest entry, a, and snapshot keeps b and c
        // in offer order.
        BoundedQueue<String> q = new BoundedQueue<>(2, evicted::add);
        q.offer("a"); q.offer("b"); q.offer("c");
        assertEquals(Arrays.asList("a"), evicted);
        assertEquals(Arrays.asList("b", "c"), q.snapshot());
        BoundedQueue<String> zero = new BoundedQueue<>(0, evicted::add);
        zero.offer("x"); zero.offer("y");
        // With capacity 0, the test only pins x as the next entry evicted after a; evicted is
        // shared with the first queue.
        assertEquals("x", evicted.get(1));
    }

    @Test
    public void driverInfoAndGatewayConfigComeFromTheContexts() {
        Context app = RuntimeEnvironment.getApplication();
        DriverInfo info = new DriverInfo();
        info.fillFromTracker(ctx);
        // The test expects C followed by the driver id.
        assertEquals("C42", info.buildStorageKey());
        info.save(app);
        assertEquals("BR", info.loadCountry(app));
        // Right after save, the saved coordinate still matches the context's.
        assertTrue(info.isCoordinateUnchanged(app));
        GatewayConfig.applyTrackerContext(ctx);
        GatewayConfig.setKopUrl("http://127.0.0.1:1/kop");
        assertEquals("key", GatewayConfig.getAppKey());
        assertEquals("http://127.0.0.1:1/kop", GatewayConfig.kopUrl);
        // Setting the kop url leaves the gateway url at its default.
        assertEquals(GatewayConfig.defaultGatewayUrl, GatewayConfig.getGatewayUrl());
    }

    @Test
    public void trackLogWritesAtTheLevelAsked() {
        ShadowLog.clear();
        // clear runs first and init must log nothing, so indexes 0 and 1 are these two messages.
        TrackLog.init(ctx);
        TrackLog.verbose("v-msg");
        TrackLog.error("e-msg");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertEquals(Log.VERBOSE, logs.get(0).type);
        assertEquals(Log.ERROR, logs.get(1).type);
    }
}
