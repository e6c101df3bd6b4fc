package app.fusion

import app.resourcecache.Interceptor2
import webview.HybridView

/**
 * A business's own resource-cache setting; null answers leave the engine's in place.
 */
interface ResourceSetting {
    /** The business's offline interceptor. */
    fun getResourceInterceptor(): Interceptor2?

    /** Whether the resource at [url] goes through the resource cache. */
    fun shouldInterceptRequest(view: HybridView?, url: String?): Boolean

    /** MIME types the offline interceptor serves. */
    fun getOfflineMimeTypes(): Set<String>?

    /** MIME types of ajax replies that may be cached. */
    fun getAjaxMimeTypes(): Set<String>?

    /** Whether offline caching is on. */
    fun isOfflineEnabled(): Boolean
}
