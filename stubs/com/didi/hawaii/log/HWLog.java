// Stands in for the navigation SDK's log (com.didi.hawaii.log.HWLog): writes to android.util.Log.
package com.didi.hawaii.log;

import android.util.Log;

public final class HWLog {

    private HWLog() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** level 1 is an error, 2 a warning, anything else info. */
    public static void log(int level, String tag, String msg) {
        Log.println(level == 1 ? Log.ERROR : level == 2 ? Log.WARN : Log.INFO, tag, String.valueOf(msg));
    }
}
