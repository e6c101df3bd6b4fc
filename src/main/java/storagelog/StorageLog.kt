/*
 * Writes info lines to the Android log when systemLog is true and drops them otherwise.
 */
package storagelog

import android.util.Log

/**
 * Log of the key-value stores: written to the system log only when asked for.
 */
object StorageLog {
    @JvmStatic
    fun log(tag: String, msg: String, systemLog: Boolean) {
        if (systemLog) {
            Log.i(tag, msg)
        }
    }
}
