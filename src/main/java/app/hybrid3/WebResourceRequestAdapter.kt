/*
 * Presents a platform WebResourceRequest as the hybrid WebRequest by reading each property through
 * on access. No extra headers are added, and the platform request itself serves as the tag.
 */
package app.hybrid3

import android.net.Uri
import android.webkit.WebResourceRequest
import hybrid.cache.CacheTrace
import hybrid.common.WebRequest

/**
 * Wraps a platform resource request; each wrapped request gets its own cache trace.
 */
class WebResourceRequestAdapter(private val request: WebResourceRequest) : WebRequest {
    override val url: Uri?
        get() = request.url
    override val method: String?
        get() = request.method
    override val requestHeaders: Map<String, String>?
        get() = request.requestHeaders
    override val additionalHeaders: Map<String, String>?
        get() = null
    override val isRedirect: Boolean
        get() = request.isRedirect
    override val isForMainFrame: Boolean
        get() = request.isForMainFrame
    override val isUserGesture: Boolean
        get() = request.hasGesture()
    /**
     * Read from the request headers by the exact key "Referer"; with no such header or no headers,
     * the result is null.
     */
    override val referrer: String?
        get() = request.requestHeaders?.get("Referer")
    override val tag: Any?
        get() = request
    /**
     * Created once per adapter and kept, unlike the other properties, which read through each
     * time.
     */
    override val requestContext: CacheTrace = CacheTrace()
}
