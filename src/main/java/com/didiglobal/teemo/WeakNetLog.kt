/*
 * Sends weak-net logs to PreloadLog under the shared WeakNet tag, and reads uptime from
 * SystemClock, which does not count deep sleep.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import preload.PreloadLog

internal const val tag = "WeakNet"

private fun logMessage(content: String) {
    PreloadLog.info(tag, content)
}

private fun logException(content: String, t: Throwable? = null) {
    PreloadLog.error(tag, content, t)
}

private fun uptimeMillis(): Long{
    return SystemClock.uptimeMillis()
}
