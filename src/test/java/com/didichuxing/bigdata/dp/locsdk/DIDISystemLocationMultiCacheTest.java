/*
 * Checks the multi-fix system location cache with a toggle of max_accuracy 50 and location_max_age
 * 60000 ms. Fixes are fed in one after another at increasing times. The test expects a fix less
 * accurate than the limit to be refused, a fix about 2 m away after 1 s to leave one kept fix, a
 * jump of about 1 km in 1 s to be filtered, and a move of about 48 m in 9 s to be kept as a second
 * fix. Once the clock moves 61 s on, the older fixes age out.
 */
package com.didichuxing.bigdata.dp.locsdk;

import static org.junit.Assert.*;

import android.location.Location;
import android.os.SystemClock;

import com.didi.flp.utils.ApolloProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DIDISystemLocationMultiCacheTest {

    /**
     * Every fix has longitude 116.4 and only varies latitude, so distances are latitude
     * differences, about 111 km per degree. The elapsed time comes from the shadow clock, so
     * advanceBy ages the fixes.
     */
    private static Location fix(double lat, float accuracy, long timeMs) {
        Location loc = new Location("gps");
        loc.setLatitude(lat);
        loc.setLongitude(116.4);
        loc.setAccuracy(accuracy);
        loc.setTime(timeMs);
        loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return loc;
    }

    @Test
    public void keepsFixesByDistanceSpeedAndAgeAndGivesTheLatest() {
        RuntimeEnvironment.getApplication().getSharedPreferences("apollo_toggles", 0).edit()
                .putString(ApolloProxy.TOGGLE_SYS_LOC_CACHE, "{\"allow\":true,\"params\":{\"max_accuracy\":50,\"location_max_age\":60000}}").commit();
        // Clears the singleton so getInstance builds a new cache, which the test expects to read
        // the toggle just written.
        DIDISystemLocationMultiCache.instance = null;
        DIDISystemLocationMultiCache cache = DIDISystemLocationMultiCache.getInstance();
        long t0 = 1_000_000L;

        // Accuracy 100 is worse than max_accuracy 50, so nothing is kept yet.
        cache.cacheLocation(fix(39.9, 100f, t0));
        assertNull("a first fix worse than the limit is not kept", cache.getLatestLocation());
        cache.cacheLocation(fix(39.9, 10f, t0));
        assertEquals(10f, cache.getLatestLocation().getAccuracy(), 0f);

        // 0.000018 degrees is about 2 m after 1 s. The cache is expected to still hold one fix,
        // now the 8 m one.
        cache.cacheLocation(fix(39.900018, 8f, t0 + 1000));
        assertEquals(1, cache.locations.size());
        assertEquals(8f, cache.getLatestLocation().getAccuracy(), 0f);

        // 0.008982 degrees is about 1000 m in 1 s. That fix goes to filteredLocations and the
        // latest stays the 8 m one.
        cache.cacheLocation(fix(39.909, 9f, t0 + 2000));
        assertEquals(1, cache.filteredLocations.size());
        assertEquals(8f, cache.getLatestLocation().getAccuracy(), 0f);

        // 0.000432 degrees is about 48 m in 9 s, near 5 m/s. It is kept as a second fix and
        // becomes the latest.
        cache.cacheLocation(fix(39.90045, 7f, t0 + 10000));
        assertEquals(2, cache.locations.size());
        assertEquals(7f, cache.getLatestLocation().getAccuracy(), 0f);

        // 61 s is past the 60000 ms age limit, so the earlier fixes are expected to be dropped
        // when the next one comes in.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        cache.cacheLocation(fix(39.95, 6f, t0 + 71000));
        assertEquals(1, cache.locations.size());
        assertEquals(6f, cache.getLatestLocation().getAccuracy(), 0f);
        // Six fixes went in, and all six, including the refused and filtered ones, are expected in
        // the copy.
        assertEquals(6, cache.copySystemLocations().size());
    }
}
