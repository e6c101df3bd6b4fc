/*
 * Starts the app with the location-fusion toggle and the memory-report experiment on, written into
 * shared preferences before the Application's own startup runs. One test then covers three stages
 * in order: a simulated fix reaching the location SDK converted, memory reports over 11 s of
 * main-looper time, and, after v3 is switched on and the provider reset, a fix sent through
 * VDRLocationPlugin with its altitude taken from an earlier GGA sentence. Each stage relies on the
 * state the one before it leaves, so they cannot be split or reordered.
 */
package com.peltelin.driver.launch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.didi.flp.utils.ApolloProxy;
import com.didi.flp.v3.VDRLocationPlugin;
import com.didi.flp.v3.VDRThreadDispatcherKtKt;
import com.didi.hawiinav.common.utils.NaviConfigUtils;
import com.didi.sdk.business.api.Tracker;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.peltelin.driver.util.MemoryDetectManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.location.FusionLocationProvider;
import geo.CoordinateTransform;
import navi.FlpLocationSwitch;

/**
 * The app started with the FLP and memory-report toggles on. Both are read once per process, so the test
 * runs in a sandbox of its own (its instrumentedPackages) and checks all in that one start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TogglesOnStartTest.App.class, instrumentedPackages = "com.peltelin.driver.launch")
public class TogglesOnStartTest {
    public static class App extends DriverApplication {
        @Override
        public void onCreate() {
            // Writing before super.onCreate() means the startup code already finds both toggles
            // set.
            getSharedPreferences(Apollo.PREFS, MODE_PRIVATE).edit().putString(NaviConfigUtils.TOGGLE_FLP, "{\"allow\":true}").commit();
            getSharedPreferences("experiments", MODE_PRIVATE).edit().putBoolean("hhdriver_memory_detect_toggle", true)
                    .putInt("hhdriver_memory_detect_toggle.polling_interval_time", 5).commit();
            super.onCreate();
        }
    }

    /**
     * Each fix sits at the same point with 5 m accuracy and is stamped with the current elapsed
     * realtime, so it reads as fresh when simulated.
     */
    private static Location fix() {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(39.9);
        loc.setLongitude(116.4);
        loc.setAccuracy(5f);
        loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return loc;
    }

    @Test
    public void fusesSystemFixesAndReportsMemory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLocationManager system = shadowOf(app.getSystemService(LocationManager.class));
        DIDILocationManager locations = DIDILocationManager.getInstance(app);
        Looper main = Looper.getMainLooper();

        // FLP on, v3 off: system fixes reach the SDK through the default provider, in GCJ-02.
        system.simulateLocation(fix());
        shadowOf(main).idle();
        DIDILocation fused = locations.getLastKnownLocation();
        assertEquals("flp", fused.getProvider());
        // The transform takes longitude first and its result's index 1 is the latitude, compared
        // to 1e-9.
        assertEquals(CoordinateTransform.transform(116.4, 39.9, 0)[1], fused.getLatitude(), 1e-9);

        // The memory report every 5 s.
        shadowOf(main).idleFor(Duration.ofSeconds(11));
        // Cancelling first keeps the timer from adding reports when the main looper is idled again
        // later in this test.
        MemoryDetectManager.cancelTimer();
        assertEquals(2, Tracker.getInstance().getEvents().stream().filter(e -> e.name.equals("tech_hh_app_memory_state_bt")).count());

        // With v3 on, fixes go through the VDR plugin, and the system's GGA at the fix gives it its altitude.
        app.getSharedPreferences(Apollo.PREFS, 0).edit().putString(ApolloProxy.TOGGLE_FLP_V3, "{\"allow\":true}").commit();
        // Clearing the cached provider lets it be picked again, now with the v3 toggle set.
        FusionLocationProvider.instance = null; // picked once per process
        // Turning fusion off in the SDK and back on through FlpLocationSwitch is what starts the
        // plugin, checked on the next line.
        locations.setFlpEnabled(false);
        FlpLocationSwitch.setFlpEnabled(true, app);
        assertTrue(VDRLocationPlugin.INSTANCE.isRunning().get());
        // The GGA's altitude field, 46.5 m, is the value the last assertion expects.
        system.simulateNmeaMessage("$GPGGA,012345.00,3954.0000,N,11624.0000,E,1,08,0.9,46.5,M,-8.0,M,,*47", 1L);
        system.simulateLocation(fix());
        shadowOf(main).idle();
        CountDownLatch done = new CountDownLatch(1);
        // The plugin's work runs on the eskf dispatcher; waiting for a marker posted behind it
        // makes the last location final before it is read.
        VDRThreadDispatcherKtKt.getEskfWorkThreadDispatcher().post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(46.5, locations.getLastKnownLocation().altitude, 1e-3);
    }
}
