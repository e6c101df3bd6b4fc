package app.fusion

import app.resourcecache.Interceptor2

/**
 * A business's own offline-bundle setting.
 */
interface OfflineBundleSetting {
    /** The business's offline-bundle interceptor. */
    fun getOfflineBundleInterceptor(): Interceptor2?

    /** Whether [url] may be served offline; null leaves the answer to the engine. */
    fun isAllowedUrl(url: String): Boolean?
}
