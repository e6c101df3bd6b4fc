/*
 * A single check on the app's notification setting, used to decide whether to prompt.
 */
package com.didi.sdk.foundation.tools

import android.app.NotificationManager
import android.content.Context
import com.didi.sdk.business.api.BusinessApi

/**
 * 设备相关的判断
 */
object DeviceTools {

    /** 通知已开启时无需再提示开启通知权限 */
    @JvmStatic
    fun isPromptSuppressed(): Boolean {
        // Answers true when there is no app context or no NotificationManager, so no prompt is
        // shown in that case.
        val nm = BusinessApi.getInstance().getAppContext()
            ?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return true
        return nm.areNotificationsEnabled()
    }
}
