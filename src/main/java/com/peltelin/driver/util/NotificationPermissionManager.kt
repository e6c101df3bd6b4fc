/*
 * On Android 13 and later, requests notification permission for a logged-in user unless prompts
 * are suppressed or the last denial was under 30 days ago. Each check returns early, so the
 * request is reached only when all of them pass. The denial time is kept in a key-value store and
 * read back on the next call. A grant is only logged and stores nothing.
 */
package com.peltelin.driver.util

import android.os.Build
import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.api.Permission
import com.didi.sdk.business.api.PermissionTypes
import com.didi.sdk.foundation.tools.DeviceTools

/**
 * 通知栏权限统一管理入口
 *
 */
object NotificationPermissionManager {

    /**
     * Prefix for the log lines written from the permission callbacks.
     */
    const val TAG = "MainPermissionManager -> "

    /**
     * 上次提示时间相关的key
     */
    private const val KEY_TIME_NOTIFICATION = "notification_local_time"
    /**
     * 最大允许拒绝时间范围：3十天
     */
    private const val EXPIRED_DURATION_NOTIFICATION = 30L * 24 * 60 * 60 * 1000

    /**
     * 用于存储上次拒绝权限的时间
     */
    private val permissionStorage = KvStorage.instance().getStorage("permission_storage_control")

    /**
     * 申请通知栏权限
     */
    @JvmStatic
    fun requestNotificationPermission() {
        // 小于13，直接返回
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        // 未登陆，直接返回
        if (!Passport.getAccount().isLogin()) {
            return
        }

        // 提示被抑制时，直接返回
        if (DeviceTools.isPromptSuppressed()) {
            return
        }

        // 距上次拒绝未超过最大允许时间，直接返回
        val currentTime = System.currentTimeMillis()
        val timeLast = getLastPromptTime()
        // A stored 0 means no recorded denial, so the request proceeds. A denial 10 days ago gives
        // 864,000,000 ms, which is below the limit, so the call returns.
        if (timeLast > 0 && (currentTime - timeLast) < EXPIRED_DURATION_NOTIFICATION) {
            return
        }

        com.didi.sdk.business.api.Permission.instance()
            .requestPermission(
                Permission.instance().getPermissionTypes().notification(),
                object : PermissionTypes.PermissionListener {

                    override fun onPermissionGranted(permissionItem: PermissionTypes.PermissionItem?) {
                        com.didi.sdk.business.api.Logger2.instance()
                            .info(TAG, "notification permission：onPermissionGranted")

                    }

                    override fun onPermissionDenied(permissionItem: PermissionTypes.PermissionItem?) {
                        // 权限被拒绝后，记录最近拒绝的时间，用于定期提醒
                        saveLastPromptTime(System.currentTimeMillis())

                        com.didi.sdk.business.api.Logger2.instance()
                            .info(TAG, "notification permission：onPermissionDenied")
                    }
                }
            )
    }

    /**
     * 上次拒绝权限的时间
     */
    private fun getLastPromptTime(): Long {
        return permissionStorage.getLong(KEY_TIME_NOTIFICATION, 0)
    }

    /**
     * 存储上次拒绝权限的时间
     * @param lastTimeMillis Long 上次拒绝权限的时间
     */
    private fun saveLastPromptTime(lastTimeMillis: Long) {
        // A single key is overwritten, so only the most recent denial counts toward the 30-day
        // window.
        permissionStorage.putLong(KEY_TIME_NOTIFICATION, lastTimeMillis)
    }
}
