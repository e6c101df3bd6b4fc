/*
 * Both builders end in buildNotification, which on API 26 and above creates the shared channel and
 * returns an ongoing notification titled with the app's label. cancel removes a notification of
 * the app by its id.
 */
package com.didi.sdk.foundation.tools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import app.context.AppContextHolder

/** Builds the app's ongoing notifications on one channel and cancels them by id. */
object NotificationUtil {
    private const val CHANNEL_ID = "driver_push_channel"

    @JvmStatic
    fun buildNotificationRes(@StringRes textRes: Int, withSound: Boolean): Notification? {
        val context = AppContextHolder.getAppContext() ?: return null
        return buildNotification(context.getString(textRes), withSound)
    }

    /** Null when the app context is not known yet. */
    @JvmStatic
    fun buildNotification(text: String, withSound: Boolean): Notification? {
        val context = AppContextHolder.getAppContext() ?: return null
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created on every call with the app label as its name. withSound picks
            // its importance: default, which may make a sound, or low, which is silent.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.applicationInfo.loadLabel(context.packageManager),
                if (withSound) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION") Notification.Builder(context)
        }
        // Falls back to a system sync icon when the app declares no icon, because a notification
        // needs a small icon.
        val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_sync
        return builder.setSmallIcon(icon)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(text)
            .setOngoing(true)
            .build()
    }

    @JvmStatic
    fun cancel(id: Int) {
        val context = AppContextHolder.getAppContext() ?: return
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
    }
}
