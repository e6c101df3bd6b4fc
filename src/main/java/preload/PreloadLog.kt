/*
 * Forwards info and error lines, with an optional throwable, straight to the Android system log.
 */
package preload

import android.util.Log

/** Log of the preload and weak-network modules. */
object PreloadLog {
    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String, t: Throwable?) {
        Log.e(tag, msg, t)
    }
}
