/*
 * One timestamp is shared by every caller in the process, so a tap on one button can block a tap
 * on another.
 */
package com.didi.sdk.tools.utils

import android.os.SystemClock

/** Drops a second tap that comes within [INTERVAL_MS] of the last one counted. */
object FastClickHelper {
    private const val INTERVAL_MS = 500L
    private var lastClick = 0L

    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Example: after a counted tap at 1000, a tap at 1300 is dropped and leaves lastClick at
        // 1000, and a tap at 1500 counts.
        if (lastClick != 0L && now - lastClick in 0 until INTERVAL_MS) return true
        lastClick = now
        return false
    }

    /** The same guard, as the banner cards name it. */
    object ClickGuard {
        @JvmStatic
        fun isFastClick(): Boolean = FastClickHelper.isFastClick()
    }
}
