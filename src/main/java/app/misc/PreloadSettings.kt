/*
 * Process-wide switches that any thread may set; each field is volatile, so other threads see a
 * write on their next read.
 */
package app.misc

/**
 * Switches of the H5 preload and offline cache; all off until the app turns them on
 * (app.preload.PreloadInitializer). The engine serves cached resources only while offline is on.
 */
object PreloadSettings {
    @Volatile private var preloadEnabled = false
    @Volatile private var cacheEnabled = false
    @Volatile private var offlineEnabled = false
    @Volatile private var reportEnabled = false
    @Volatile private var timeout = 0

    /**
     * Each setter only replaces its field; nothing here reacts to the change.
     */
    fun setPreloadEnabled(enabled: Boolean) { preloadEnabled = enabled }
    fun setCacheEnabled(enabled: Boolean) { cacheEnabled = enabled }
    fun setOfflineEnabled(enabled: Boolean) { offlineEnabled = enabled }
    fun setReportEnabled(enabled: Boolean) { reportEnabled = enabled }

    /** Milliseconds a preload may take. */
    fun setTimeout(millis: Int) { timeout = millis }

    fun isOfflineEnabled(): Boolean = offlineEnabled
}
