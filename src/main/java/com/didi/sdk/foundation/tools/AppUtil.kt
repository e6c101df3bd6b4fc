/*
 * Brings the task of the current FragmentActivity to the foreground through
 * ActivityManager.moveTaskToFront. The two bringActivityToFront overloads differ only in which
 * context supplies the system service and in how they log. bringAppToFrontIfNeeded checks
 * foreground state first and then calls the context overload.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.tools.utils.AppStateUtil
import com.peltelin.driver.util.ServiceUtil

class AppUtil {
    companion object {
        @JvmStatic
        fun bringActivityToFront() {
            val activity = AppHelper.getCurrentFragmentActivity()
            if (activity == null) {
                AppHelper.logInfo("bringActivityToFront fail")
                return
            }
            try {
                // "activity" is the platform's activity service name. A failed cast or a refused
                // move throws an exception, which the catch below logs and swallows, so the caller
                // gets no failure signal.
                val am = ServiceUtil.getSystemService(AppHelper.getAppContext(), "activity") as ActivityManager
                // MOVE_TASK_WITH_HOME places the home screen behind the task, so pressing back
                // from it returns to home.
                am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                // logInfo does not forward the throwable, so this failure is logged at info level
                // without its stack trace.
                AppHelper.logInfo("AppUtil failed to bringActivityToFront. ", e)
            }
        }

        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val activity = AppHelper.getCurrentFragmentActivity()
            if (activity == null) {
                Logger2.instance().warn("bringActivityToFront fail")
                return
            }
            try {
                // The service comes from the passed context's application context rather than from
                // AppHelper.getAppContext.
                val am = ServiceUtil.getSystemService(context.applicationContext, "activity") as ActivityManager
                am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                Logger2.instance().error("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        // Brings the app's task to the front only while the app is in the background.
        @JvmStatic
        fun bringAppToFrontIfNeeded() {
            val context = AppHelper.getAppContext()
            if (!AppStateUtil.instance.isAppInFront(context)) {
                bringActivityToFront(context)
            }
        }
    }
}
