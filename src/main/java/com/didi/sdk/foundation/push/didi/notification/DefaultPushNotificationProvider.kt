/*
 * Supplies the notification shown for each push connection state (connected, connecting, offline).
 * Every create method looks up the current message's state info at call time. It uses that
 * message's state-specific text when TextUtil reports it non-empty, and otherwise builds the
 * notification from a bundled string resource.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.tools.utils.TextUtil
import push.PushManager
import push.PushMessage

open class DefaultPushNotificationProvider : PushNotificationProvider {
    /**
     * Each safe call short-circuits to null when there is no current message, payload or state
     * info, so callers get null in any of those cases.
     */
    private fun getStateInfo(): PushMessage.StateInfo? {
        val msg = PushManager.getInstance().getCurrentMessage()
        return msg?.payload?.getStateInfo()
    }

    override fun createConnectedNotification(): Notification? {
        val stateInfo = getStateInfo()
        // Message text wins over the resource; for example, a current message carrying no state
        // info yields the push_notification_connected_content string instead.
        return if (TextUtil.isEmpty(stateInfo?.getConnectedText())) {
            NotificationUtil.buildNotificationRes(R.string.push_notification_connected_content, false)
        } else {
            NotificationUtil.buildNotification(stateInfo?.getConnectedText()!!, false)
        }
    }

    override fun createConnectingNotification(): Notification? {
        val stateInfo = getStateInfo()
        return if (TextUtil.isEmpty(stateInfo?.getConnectingText())) {
            NotificationUtil.buildNotificationRes(R.string.push_notification_connecting_content, false)
        } else {
            NotificationUtil.buildNotification(stateInfo?.getConnectingText()!!, false)
        }
    }

    override fun createOfflineNotification(): Notification? {
        val stateInfo = getStateInfo()
        return if (TextUtil.isEmpty(stateInfo?.getOfflineText())) {
            NotificationUtil.buildNotificationRes(R.string.push_notification_offline_content, false)
        } else {
            NotificationUtil.buildNotification(stateInfo?.getOfflineText()!!, false)
        }
    }
}
