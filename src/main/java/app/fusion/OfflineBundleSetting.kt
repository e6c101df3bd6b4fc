package app.fusion

import app.resourcecache.Interceptor2

/**
 * A business's own offline-bundle setting.
 */
interface OfflineBundleSetting {
    /** The business's offline-bundle interceptor. */
    fun eighteennuzkrh(): Interceptor2?

    /** Whether [url] may be served offline; null leaves the answer to the engine. */
    fun eighteensjfwlsx(url: String): Boolean?
}
