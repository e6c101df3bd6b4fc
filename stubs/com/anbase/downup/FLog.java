// Stands in for the anbase down/up transfer library (vendor, not on Maven Central): its debug log, to logcat.
package com.anbase.downup;

import android.util.Log;

public class FLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
