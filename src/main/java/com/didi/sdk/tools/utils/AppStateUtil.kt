/*
 * Reads the calling process's importance through ActivityManager.getMyMemoryState. Only
 * IMPORTANCE_FOREGROUND counts, so a process that is merely visible or running a foreground
 * service returns false. The context is only checked for null.
 */
package com.didi.sdk.tools.utils

import android.app.ActivityManager
import android.content.Context

/** Whether the app's process is the one in front. */
class AppStateUtil private constructor() {

    fun isAppInFront(context: Context?): Boolean {
        if (context == null) return false
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    companion object {
        @JvmStatic
        val instance = AppStateUtil()
    }
}
