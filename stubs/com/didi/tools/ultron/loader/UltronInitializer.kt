// Stand-in for the Ultron SDK's initializer (com.didi.tools.ultron.loader): there are no native
// modules to load, so init keeps the config, logs through its logger, tracks "ultron_init" through
// its track proxy and tells the finish callback and listeners; initAsync does the same on a thread.
package com.didi.tools.ultron.loader

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import ultronlogger.Logger

object UltronInitializer {
    data class UltronConfig(
        val logger: Logger?,
        val trackProxy: TrackListener?,
        val toggleProxy: ToggleListener?
    )

    @Volatile
    var config: UltronConfig? = null
        private set
    private val listeners = CopyOnWriteArrayList<InitFinishedListener>()

    @JvmStatic
    fun init(context: Context, config: UltronConfig, callback: (() -> Unit)?) {
        this.config = config
        config.logger?.i("Ultron", "init with no native modules")
        config.trackProxy?.trackEvent("ultron_init", mapOf("async" to false))
        callback?.invoke()
        listeners.forEach { it.onInitFinished() }
    }

    @JvmStatic
    fun initAsync(context: Context, config: UltronConfig, callback: (() -> Unit)?) {
        Thread({ init(context, config, callback) }, "ultron-init").start()
    }

    @JvmStatic
    fun addListener(listener: InitFinishedListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: InitFinishedListener) {
        listeners.remove(listener)
    }
}
