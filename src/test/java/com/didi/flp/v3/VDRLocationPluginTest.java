/*
 * Checks plugin lookup by alias, then starts the VDR plugin and pushes acceleration, gyroscope and
 * GNSS samples through the provided listeners. After the work thread drains, it checks that
 * JniUtils received them. It then feeds GPS locations, expecting only the valid one to reach the
 * location listener along with a slope status. After stop, JniUtils must be stopped and further
 * locations dropped.
 */
package com.didi.flp.v3;

import static org.junit.Assert.*;

import com.didi.flp.v3.jni.JniUtils;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VDRLocationPluginTest {

    /**
     * Posts a latch countdown to the dispatcher behind the work already queued and waits up to
     * five seconds for it, so the asserts that follow see the earlier samples handled.
     */
    private static void drainVdrThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        VDRThreadDispatcherKtKt.getEskfWorkThreadDispatcher().post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /**
     * Builds a location at the given latitude with fixed longitude, accuracy and time. It carries
     * a DLocationExtraVDRInfo with the slope, keyed by that class's name.
     */
    private static DLocation fix(double lat, int slope) {
        DLocation loc = new DLocation(lat, 116.4, 5f, 90f, 10f, 1000L, "gps");
        HashMap<String, Object> extras = new HashMap<>();
        extras.put(DLocationExtraVDRInfo.class.getName(), new DLocationExtraVDRInfo(slope, 0));
        loc.setDLocationExtraMap(extras);
        return loc;
    }

    @Test
    public void feedsSamplesOnItsThreadAndPassesOnlyValidFusedFixes() throws Exception {
        assertSame(VDRLocationPlugin.INSTANCE, DLocationPlugin.Companion.loadPlugin(DLocationPlugin.ALIAS_DIDI_VDR));
        assertTrue(DLocationPlugin.Companion.loadPlugin(DLocationPlugin.ALIAS_GPS) instanceof DefaultDLocationPlugin);
        VDRLocationPlugin plugin = VDRLocationPlugin.Companion.getInstance();
        List<DLocation> fixes = new ArrayList<>();
        List<VDRLocationPlugin.SlopeStatusEnum> slopes = new ArrayList<>();
        DLocationListener listener = fixes::add;
        plugin.setLocationListener(listener);
        plugin.setSlopeStatusCallBack(slopes::add);

        plugin.start();
        assertTrue(plugin.isRunning().get());
        VdrSensorListener sensors = VdrSensorListenerProvider.INSTANCE.invoke();
        sensors.onAcceleration(new float[]{0.1f, 0.2f, 9.8f}, 1L, 1L);
        sensors.onGyroscope(new float[]{0.01f, 0.02f, 0.03f}, 2L, 2L);
        GnssMeasurementsListenerProvider.INSTANCE.invoke().onGnssMeasurements("{\"svid\":3}");
        drainVdrThread();
        assertTrue(JniUtils.isRunning());
        assertEquals(9.8f, JniUtils.lastAcceleration[2], 0f);
        assertEquals(0.03f, JniUtils.lastGyroscope[2], 0f);
        assertEquals("{\"svid\":3}", JniUtils.lastGnssMeasurements);

        // A NaN latitude and 95.0, which is beyond 90 degrees, are not passed on, so only 39.9 is
        // delivered; slope 1 comes back as TUNNEL_IN.
        JniUtils.updateGps(fix(Double.NaN, 1));
        JniUtils.updateGps(fix(95.0, 1));
        JniUtils.updateGps(fix(39.9, 1));
        assertEquals(1, fixes.size());
        assertEquals(39.9, fixes.get(0).getLatitude(), 0);
        assertEquals(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN, slopes.get(0));

        plugin.stop();
        drainVdrThread();
        assertFalse(JniUtils.isRunning());
        // Once the plugin is stopped, even a valid location is not passed on, so the list stays at
        // one entry.
        JniUtils.updateGps(fix(39.9, 0));
        assertEquals(1, fixes.size());
        plugin.removeLocationListener(listener);
    }
}
