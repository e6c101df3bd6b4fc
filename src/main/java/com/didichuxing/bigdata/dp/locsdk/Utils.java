/*
 * Filters out unusable system Locations, reading only their latitude and longitude.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

public final class Utils {

    private Utils() {
    }

    /**
     * A usable system fix: not null, off (0, 0), inside the coordinate range and without NaN.
     */
    public static boolean isLocationCorrect(Location location) {
        if (location == null) {
            return false;
        }
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        // Only the exact pair (0, 0) is rejected, so (0, 12.5) passes, while (91, 10) fails the
        // range test.
        return !Double.isNaN(lat) && !Double.isNaN(lng) && (lat != 0 || lng != 0)
                && Math.abs(lat) <= 90 && Math.abs(lng) <= 180;
    }
}
