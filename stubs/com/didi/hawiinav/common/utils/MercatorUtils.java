// Stands in for the navigation SDK's Mercator helpers (com.didi.hawiinav.common.utils.MercatorUtils):
// the spherical Web-Mercator projection.
package com.didi.hawiinav.common.utils;

import com.didi.map.outer.model.LatLng;

import y2.MercatorPoint;

public final class MercatorUtils {

    private static final double HALF = 20037508.342789244;

    private MercatorUtils() {
    }

    public static MercatorPoint latLngToMercator(LatLng latLng) {
        MercatorPoint p = new MercatorPoint();
        p.longitude = latLng.longitude * HALF / 180.0;
        p.latitude = Math.log(Math.tan((90.0 + latLng.latitude) * Math.PI / 360.0)) / (Math.PI / 180.0) * HALF / 180.0;
        return p;
    }

    public static LatLng mercatorToLatLng(double y, double x) {
        double lng = x / HALF * 180.0;
        double lat = 180.0 / Math.PI * (2 * Math.atan(Math.exp(y / HALF * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }
}
