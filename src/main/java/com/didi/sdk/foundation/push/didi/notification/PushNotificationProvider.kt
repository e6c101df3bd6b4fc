/*
 * Declares one factory per link state, matching the three states PushConnService records:
 * connected, connecting and offline.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification

/** Makes the foreground notification for each push-connection state; null shows none. */
interface PushNotificationProvider {
    fun createConnectedNotification(): Notification?
    fun createConnectingNotification(): Notification?
    fun createOfflineNotification(): Notification?
}
