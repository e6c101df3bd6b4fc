/*
 * Ties one started service instance to the push link's state. The companion starts and stops the
 * service through the app context and starts or stops TPushManager. onStateChanged keeps the
 * latest state in a static field, so a service created later shows it from onCreate, and a running
 * service redraws its notification at once.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.context.AppContextHolder
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.tpush.contrl.TPushManager

/**
 * Foreground service that keeps the push link: it opens the link to the push server from the
 * app's settings and shows the link state in its notification.
 */
class PushConnService : Service() {
    private val notification = PushConnStateNotification()

    override fun onCreate() {
        super.onCreate()
        // Set before the first notification is shown, so state changes arriving from now on reach
        // this instance.
        running = this
        notification.handleState(state, this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        connect()
        // START_STICKY asks the system to recreate the service after it is killed, and the new
        // start runs connect again.
        return START_STICKY
    }

    override fun onDestroy() {
        // Cleared only while it still points here, so an older instance's onDestroy cannot undo a
        // newer instance's onCreate.
        if (running === this) running = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @Volatile
        private var running: PushConnService? = null

        /** The last link state: -1 offline, 0 connecting, 1 connected. */
        @Volatile
        private var state = -1

        @JvmStatic
        fun startPush(isOffline: Boolean) {
            SpiDepsApi.logInfo("PushConnService -> ", "startPush isOffline = $isOffline")
            val context = AppContextHolder.getAppContext() ?: return
            context.startService(Intent(context, PushConnService::class.java))
            connect()
        }

        @JvmStatic
        fun connect() {
            val port = SpiDepsApi.getPushPort()
            if (port > 0) TPushManager.getInstance().start(SpiDepsApi.getPushHost(), port)
        }

        @JvmStatic
        fun disconnect() = TPushManager.getInstance().stop()

        @JvmStatic
        fun close() = TPushManager.getInstance().stop()

        @JvmStatic
        fun stop() {
            val context = AppContextHolder.getAppContext() ?: return
            context.stopService(Intent(context, PushConnService::class.java))
        }

        /** Called by the link-state listener; the running service updates its notification. */
        @JvmStatic
        fun onStateChanged(newState: Int) {
            state = newState
            running?.let { it.notification.handleState(newState, it) }
        }
    }
}
