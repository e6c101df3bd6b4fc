/*
 * Gives static facts about the app and device. getIMEI() and getChannelId() use the context stored
 * by init, and before init both return "". Version name and model come straight from DeviceInfo.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import device.DeviceInfo;

/** App and device facts for request parameters; init keeps the application context. */
public final class SystemUtil {
    private static Context appContext;

    private SystemUtil() {
    }

    public static void init(Context context) {
        if (context != null) {
            // Only the application context is stored, so the static field never holds an Activity;
            // a null context leaves any earlier value in place.
            appContext = context.getApplicationContext();
        }
    }

    /** The app no longer reads the IMEI: the per-install id stands in for it. */
    public static String getIMEI(Context context) {
        // A null context gives "" without calling DeviceInfo.
        return context == null ? "" : DeviceInfo.getAppUniId(context);
    }

    public static String getIMEI() {
        return getIMEI(appContext);
    }

    public static String getVersionName(Context context) {
        return DeviceInfo.getAppVersion(context);
    }

    public static String getModel() {
        return DeviceInfo.getModel();
    }

    /** The "CHANNEL" meta-data of the manifest, or "" without one. */
    public static String getChannelId() {
        if (appContext == null) {
            return "";
        }
        try {
            // GET_META_DATA is needed, or metaData comes back null. Any exception, such as the
            // package not being found, gives "".
            ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            // String.valueOf keeps non-string values, e.g. a numeric manifest value 1001 becomes
            // "1001".
            return channel == null ? "" : String.valueOf(channel);
        } catch (Exception e) {
            return "";
        }
    }
}
