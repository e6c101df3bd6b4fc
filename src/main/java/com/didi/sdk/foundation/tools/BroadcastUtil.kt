/*
 * Wraps broadcasts made through the app context. Every send overload ends in the Intent version,
 * which limits the intent to this package, and register builds one filter for all the given
 * actions. Without an app context every call does nothing.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.context.AppContextHolder

/** Broadcasts inside the app: sent to this package only, received by unexported receivers. */
object BroadcastUtil {

    @JvmStatic
    fun sendBroadcast(intent: Intent) {
        val context = AppContextHolder.getAppContext() ?: return
        // setPackage changes the caller's own intent and returns it, so that same intent object is
        // the one sent.
        context.sendBroadcast(intent.setPackage(context.packageName))
    }

    @JvmStatic
    fun sendBroadcast(action: String) = sendBroadcast(Intent(action))

    /** The action's intent, with the extras that block puts in. */
    @JvmStatic
    fun sendBroadcast(action: String, block: (Intent) -> Unit) = sendBroadcast(Intent(action).also(block))

    @JvmStatic
    fun register(receiver: BroadcastReceiver, vararg actions: String) {
        val context = AppContextHolder.getAppContext() ?: return
        // With no actions the filter matches nothing, so the receiver never fires.
        val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
        // From API 33, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; older versions
        // register without a flag.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }
}
