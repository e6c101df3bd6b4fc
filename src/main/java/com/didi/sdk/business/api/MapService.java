/*
 * Turns a NavInfo's destination into a geo: URI and opens it through BusinessRouter, returning
 * whatever openUrl reports.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import java.util.Locale;

/** Starts navigation to a destination with a geo: Intent (the platform's map app). */
public class MapService {
    private static final MapService INSTANCE = new MapService();

    public static MapService getInstance() {
        return INSTANCE;
    }

    public boolean startNavigation(Activity activity, MapServiceProvider.NavInfo navInfo) {
        // A missing activity, NavInfo or destination returns false without opening anything.
        if (activity == null || navInfo == null || navInfo.dest == null) return false;
        MapServiceProvider.Poi p = navInfo.dest;
        // Locale.US keeps a dot as the decimal separator, and %f prints six decimals. For example,
        // lat 39.9 and lng 116.4 give "geo:39.900000,116.400000?q=39.900000,116.400000", with the
        // query marking the same point.
        String uri = String.format(Locale.US, "geo:%f,%f?q=%f,%f", p.lat, p.lng, p.lat, p.lng);
        return BusinessRouter.getInstance().openUrl(activity, uri);
    }
}
