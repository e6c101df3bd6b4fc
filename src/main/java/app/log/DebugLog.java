/*
 * Writes messages to logcat under one fixed tag at debug or error level; String.valueOf turns a
 * null message into the text null before it reaches Log.
 */
package app.log;

import android.util.Log;

/**
 * Debug log of the small network helpers (DNS lookup, transactions): lines go to logcat under one tag.
 */
public class DebugLog {
    public static final String TAG = "DebugLog";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
