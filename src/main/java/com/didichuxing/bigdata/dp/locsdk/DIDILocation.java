/*
 * Builds an SDK fix from an android.location.Location, converting the coordinates when asked, and
 * exposes it through public fields and getters. fromLocation is the only factory here, and
 * isEffective rejects empty or out-of-range positions.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * A fix as the location SDK hands it out: GCJ-02 coordinates when coordinateType is
 * COORDINATE_TYPE_GCJ02, the source provider and the times it was taken and received.
 */
public class DIDILocation {

    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    public double latitude;
    public double longitude;
    public double altitude;
    public float accuracy;
    public float bearing;
    public float speed;
    public long time;
    public long elapsedRealtime;
    public long localTime;
    public String provider;
    public int coordinateType;

    /**
     * Copies a system fix; for COORDINATE_TYPE_GCJ02 the WGS-84 position is converted.
     */
    public static DIDILocation fromLocation(Location location, String provider, int coordinateType, long localTime) {
        DIDILocation loc = new DIDILocation();
        // The array is ordered longitude then latitude, and the transform's result is read in the
        // same order.
        double[] lonLat = {location.getLongitude(), location.getLatitude()};
        // With COORDINATE_TYPE_WGS84 the system values are copied unchanged.
        if (coordinateType == COORDINATE_TYPE_GCJ02) {
            lonLat = geo.CoordinateTransform.transform(lonLat[0], lonLat[1], 0);
        }
        loc.longitude = lonLat[0];
        loc.latitude = lonLat[1];
        loc.altitude = location.getAltitude();
        loc.accuracy = location.getAccuracy();
        loc.bearing = location.getBearing();
        loc.speed = location.getSpeed();
        // time is the fix's own UTC wall-clock time in milliseconds, taken from the Location.
        loc.time = location.getTime();
        // Nanoseconds since boot become milliseconds, e.g. 5000000000 becomes 5000.
        loc.elapsedRealtime = location.getElapsedRealtimeNanos() / 1000000L;
        // localTime comes from the caller, not from the Location.
        loc.localTime = localTime;
        loc.provider = provider;
        loc.coordinateType = coordinateType;
        return loc;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTime() {
        return time;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public String getProvider() {
        return provider;
    }

    /** True for a fix off (0, 0) inside the coordinate range. */
    public boolean isEffective() {
        // Examples: (0, 0) gives false, (0, 121.5) gives true because only both being zero is
        // rejected, (91, 10) gives false, and NaN gives false since the comparisons fail.
        return (latitude != 0 || longitude != 0) && Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180;
    }
}
