/*
 * Both methods write to logcat under the tag UniversalPay, joining tag and msg with a space: fi at
 * info level, d at debug.
 */
package com.kf.universal.base.log;

import android.util.Log;

/** The pay module's log: fi for the lines kept in the file log, d for debug lines. */
public class LogUtil {
    public static void fi(String tag, String msg) {
        Log.i("UniversalPay", tag + " " + msg);
    }

    public static void d(String tag, String msg) {
        Log.d("UniversalPay", tag + " " + msg);
    }
}
