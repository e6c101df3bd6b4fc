/*
 * Writes network-layer trace lines to logcat at debug level, under the tag the caller gives.
 */
package app.log;

import android.util.Log;

/** Trace lines of the network layer, at debug level. */
public class TraceLog {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
