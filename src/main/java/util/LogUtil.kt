/*
 * One eagerly created instance whose error method forwards to the Android error log.
 */
package util

import android.util.Log

/** The DNS module's log, reached through [instance]. */
class LogUtil private constructor() {
    fun error(tag: String, msg: String, t: Throwable?) {
        Log.e(tag, msg, t)
    }

    companion object {
        @JvmStatic
        val instance = LogUtil()
    }
}
