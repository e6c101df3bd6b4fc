/*
 * Turns push connection state codes into a foreground notification on the push connection service,
 * plus a matching online or offline broadcast. handleState dispatches to one of three show
 * methods. Each show method first re-checks DiPushCenter.isConnected() and switches to the
 * connected or connecting path when the live state disagrees with the request. Notification
 * content comes from a lazily resolved provider, and every post uses one shared notification id,
 * so each state replaces the previous one. A failure to post is logged and does not stop the
 * broadcast.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import android.app.Service
import android.os.Build
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.ExperimentApi
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.foundation.tools.NotificationUtil
import app.service.ServiceLocator

class PushConnStateNotification {
    // Falls back to the default provider when none is registered
    private val provider: PushNotificationProvider by lazy {
        val factory = ServiceLocator.getService(PushNotificationProvider::class.java).get()
        (factory as PushNotificationProvider?) ?: DefaultPushNotificationProvider()
    }

    fun handleState(state: Int, pushConnService: Service) {
        // Codes are -1 offline, 0 connecting and 1 connected; any other value, such as 2, is
        // treated as connecting.
        when (state) {
            -1 -> showDisconnected(pushConnService)
            0 -> showConnecting(pushConnService)
            1 -> showConnected(pushConnService)
            else -> showConnecting(pushConnService)
        }
    }

    private fun showConnected(service: Service) {
        // The live connection state overrides the requested one, so a connected request while
        // disconnected produces the connecting notification and the offline broadcast.
        if (!DiPushCenter.isConnected()) {
            showConnecting(service)
            return
        }

        val notification = provider.createConnectedNotification()
        notification?.let {
            try {
                startForegroundCompat(service, it, "showConnectedNotification")
            } catch (e: Exception) {
                Tracker.getTracker().trackError("PushConnStateNotification", e)
                SpiDepsApi.logError(LOG_PREFIX, "Failed to showConnectedNotification." + e.localizedMessage)
            }
        }
        // Sent even when the provider returns null or posting fails.
        sendOnlineBroadcast()
    }

    private fun showConnecting(service: Service) {
        if (DiPushCenter.isConnected()) {
            showConnected(service)
            return
        }
        val notification = provider.createConnectingNotification()
        notification?.let {
            try {
                startForegroundCompat(service, it, "showConnectingNotification")
            } catch (e: Exception) {
                Tracker.getTracker().trackError("PushConnStateNotification", e)
                SpiDepsApi.logError(LOG_PREFIX, "Failed to showConnectingNotification." + e.localizedMessage)
            }
        }
        sendOfflineBroadcast()
    }

    private fun showDisconnected(service: Service) {
        // A live connection overrides an offline request, so the offline notification appears only
        // while DiPushCenter reports no connection.
        if (DiPushCenter.isConnected()) {
            showConnected(service)
            return
        }
        val notification = provider.createOfflineNotification()
        notification?.let {
            try {
                startForegroundCompat(service, it, "showDisconnectedNotification")
            } catch (e: Exception) {
                Tracker.getTracker().trackError("PushConnStateNotification", e)
                SpiDepsApi.logError(LOG_PREFIX, "Failed to showDisconnectedNotification." + e.localizedMessage)
            }
        }
        sendOfflineBroadcast()
    }

    private fun startForegroundCompat(service: Service, notification: Notification, source: String) {
        SpiDepsApi.logInfo(LOG_PREFIX, "$source: startForeground")
        try {
            // From version 34 on, an explicit foreground service type bitmask is built from the
            // granted permissions.
            if (Build.VERSION.SDK_INT >= 34) {
                // Data sync type, plus location (0x8), microphone (0x80) and camera (0x40) when granted
                var type = if (ContextCompat.checkSelfPermission(
                        service.application,
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) == 0
                ) {
                    // 9 is the data sync bit 1 combined with the location bit 0x8; with location
                    // and microphone granted, the final type is 9 or 0x80 = 0x89.
                    9
                } else {
                    1
                }
                // A check result of 0 means the permission is granted.
                if (ContextCompat.checkSelfPermission(service.application, "android.permission.RECORD_AUDIO") == 0) {
                    type = type or 0x80
                }
                if (ContextCompat.checkSelfPermission(service.application, "android.permission.CAMERA") == 0) {
                    type = type or 0x40
                }
                service.startForeground(NOTIFICATION_ID, notification, type)
                return
            }
            service.startForeground(NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            // Exceptions are logged and swallowed here, so the calling show method still goes on
            // to send its broadcast.
            Logger2.getLogger().error(LOG_PREFIX, "$source: startForeground exception = $e")
        }
    }

    private fun sendOfflineBroadcast() {
        BroadcastUtil.sendBroadcast("action_link_state_offline")
    }

    private fun sendOnlineBroadcast() {
        BroadcastUtil.sendBroadcast("action_link_state_online")
    }

    private fun isProcessPerfEnabled(): Boolean {
        val toggle = ExperimentApi.getInstance()
            .getToggle("hhdriver_push_notification_process_perf", false)
        return toggle.value
    }

    companion object {
        private const val LOG_PREFIX = "PushNotification -> "
        /**
         * A class's hash code stays fixed for the life of the process, so every post and every
         * cancel target the same notification.
         */
        private val NOTIFICATION_ID = PushConnStateNotification::class.java.hashCode()

        @JvmStatic
        fun getNotificationId(): Int {
            return NOTIFICATION_ID
        }

        @JvmStatic
        fun cancelNotification() {
            // Cancels the shared-id notification, whichever state last posted it.
            NotificationUtil.cancel(getNotificationId())
        }
    }
}
