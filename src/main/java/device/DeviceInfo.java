/*
 * Static accessors for device and app facts: Build fields, package name, version name, app label,
 * a server-adjusted clock, a per-install id kept in SharedPreferences, and whether the app's
 * process is in the foreground. The get-prefixed and plain names return the same Build values, and
 * several methods that take a context never read it. serverTimeOffsetMs is the one piece of shared
 * mutable state, and getServerTime reads it on each call.
 */
package device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.List;
import java.util.UUID;

/** The device and app facts the code reports: build fields, package, version and a per-install id. */
public final class DeviceInfo {
    /** Difference between the server clock and this one, in ms; set when a server answer carries its time. */
    public static volatile long serverTimeOffsetMs;

    private DeviceInfo() {
    }

    public static String brand() {
        return Build.BRAND;
    }

    public static String model() {
        return Build.MODEL;
    }

    public static String manufacturer() {
        return Build.MANUFACTURER;
    }

    public static String release() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return brand();
    }

    public static String getModel() {
        return model();
    }

    /** The key the config's exclusion lists use: brand and model. */
    public static String fromContext(Context context) {
        // Brand and model are joined by one space, so brand "b" and model "m" give "b m".
        return brand() + " " + model();
    }

    public static String getOsVersion(Context context) {
        return release();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion(Context context) {
        // Any failure, including a package that is not found, yields an empty string rather than
        // an exception; versionName itself may still be null.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** Server time in seconds. */
    public static long getServerTime() {
        // Integer division truncates: now 10,999 ms with an offset of 2,000 gives 12,999 / 1000 =
        // 12 s, and a negative offset moves the result back.
        return (System.currentTimeMillis() + serverTimeOffsetMs) / 1000;
    }

    /** A random id made once per install and kept in the app's preferences. */
    public static synchronized String getAppUniId(Context context) {
        // Synchronized so two first calls can't each make and store a different id. apply() writes
        // to disk later, but the in-memory prefs already hold the id for the next call, and
        // clearing app data makes a new one.
        SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String id = prefs.getString("app_uni_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("app_uni_id", id).apply();
        }
        return id;
    }

    /** True when no process of this app is in the foreground. */
    public static boolean isBackground() {
        // Without an app context the app counts as background; so does a missing ActivityManager,
        // a null process list or no process named after the package.
        Context context = app.context.AppContextHolder.getAppContext();
        if (context == null) {
            return true;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }
}
