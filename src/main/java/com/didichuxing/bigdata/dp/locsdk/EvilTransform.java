/*
 * Haversine distance on a sphere of EARTH_RADIUS meters; the class only holds this static method.
 */
package com.didichuxing.bigdata.dp.locsdk;

public final class EvilTransform {

    private static final double EARTH_RADIUS = 6378137.0;

    private EvilTransform() {
    }

    /**
     * Great-circle distance in meters between two points given in degrees.
     */
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = Math.sin((radLat1 - radLat2) / 2);
        double b = Math.sin(Math.toRadians(lng1 - lng2) / 2);
        double h = a * a + Math.cos(radLat1) * Math.cos(radLat2) * b * b;
        // Clamping sqrt(h) to 1 keeps asin from returning NaN when rounding pushes it over 1; e.g.
        // (0,0) to (1,0) gives 2 × 6378137 × 0.0087266 ≈ 111,319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
