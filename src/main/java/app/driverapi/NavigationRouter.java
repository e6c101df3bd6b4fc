package app.driverapi;

import android.content.Context;

import app.annotation.KeepAnnotation;

/**
 * Driver-side navigation entry point.
 */
@KeepAnnotation
public interface NavigationRouter {

    /**
     * Start navigation to the given destination.
     *
     * @param context     host page context
     * @param destLngGCJ  destination longitude
     * @param destLatGCJ  destination latitude
     * @param destAddress destination name or address
     */
    void startNavigation(Context context, double destLngGCJ, double destLatGCJ, String destAddress);
}
