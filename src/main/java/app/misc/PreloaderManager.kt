/*
 * Holds one shared preloader configuration and a listener list, and starts the preloader at most
 * once. Callers adjust the settings through getSettings and add listeners, then call start, which
 * sets isStarted and hands the same Settings object to every listener. A listener added after
 * start never hears it.
 */
package app.misc

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The H5 preloader: its own settings, its listeners, and whether it has started.
 */
object PreloaderManager {
    /**
     * Copy-on-write, so start can walk the list while another thread adds to it; addIfAbsent drops
     * a listener already present.
     */
    private val listeners = CopyOnWriteArrayList<PreloadListener>()
    private val settings = Settings()

    @Volatile
    var isStarted = false
        private set

    /**
     * Each setter returns this Settings, so calls chain.
     */
    class Settings {
        private var fetchEnabled = false
        private var cacheFirst = false
        private var reportEnabled = false
        private var interceptEnabled = false
        private var mode = 0
        val hookUrls: MutableList<String> = CopyOnWriteArrayList()

        fun setFetchEnabled(enabled: Boolean) = apply { fetchEnabled = enabled }
        fun setCacheFirst(enabled: Boolean) = apply { cacheFirst = enabled }
        fun setReportEnabled(enabled: Boolean) = apply { reportEnabled = enabled }
        fun setInterceptEnabled(enabled: Boolean) = apply { interceptEnabled = enabled }
        fun addHookUrl(url: String) = apply { hookUrls.add(url) }
        fun setMode(mode: Int) = apply { this.mode = mode }

        override fun toString(): String =
            "fetch=$fetchEnabled cacheFirst=$cacheFirst report=$reportEnabled intercept=$interceptEnabled mode=$mode hooks=$hookUrls"
    }

    fun addListener(listener: PreloadListener) {
        listeners.addIfAbsent(listener)
    }

    fun getSettings(): Settings = settings

    /** Starts the preloader once; listeners hear it. */
    @Synchronized
    fun start() {
        // start is synchronized, so a second call, even from another thread, returns here without
        // notifying again.
        if (isStarted) return
        isStarted = true
        listeners.forEach { it.onStarted(settings) }
    }
}
