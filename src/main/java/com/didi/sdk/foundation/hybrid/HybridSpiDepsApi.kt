/*
 * Reads toggles directly from Apollo and watches the SharedPreferences file named Apollo.PREFS for
 * writes. addToggleListener wraps the caller's function in a preference listener that only reacts
 * to a matching key. It then registers that listener and keeps a strong reference to it in
 * listeners for the life of the process.
 */
package com.didi.sdk.foundation.hybrid

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.business.api.BusinessApi
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IToggle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the hybrid helpers need from the host app: its toggles, and word when one changes.
 */
object HybridSpiDepsApi {
    // The preferences keep their listeners weakly, so they are held here.
    private val listeners = CopyOnWriteArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    fun getToggle(name: String): IToggle = Apollo.getToggle(name)

    /** Calls [listener] whenever the toggle [name] changes in the local toggle config. */
    fun addToggleListener(name: String, listener: () -> Unit) {
        // Without an application context nothing is registered, and the listener is never called.
        val context = BusinessApi.getInstance().getAppContext() ?: return
        val prefs = context.getSharedPreferences(Apollo.PREFS, Context.MODE_PRIVATE)
        // The changed preference key is compared with the toggle name, so writes to other keys are
        // ignored.
        val onChange = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == name) listener()
        }
        // The listener is stored before it is registered, so the weakly held listener cannot be
        // collected.
        listeners.add(onChange)
        prefs.registerOnSharedPreferenceChangeListener(onChange)
    }
}
