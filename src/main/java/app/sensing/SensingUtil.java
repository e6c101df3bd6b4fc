/*
 * Static-only helper with a private constructor that writes snap-check lines to logcat at debug
 * level.
 */
package app.sensing;

import android.util.Log;

/**
 * Log of the pick-up and destination snap checks.
 */
public final class SensingUtil {

    private SensingUtil() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
