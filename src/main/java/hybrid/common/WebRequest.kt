/*
 * Exposes the read-only details of one page resource request: its URL, method, headers, frame,
 * gesture and redirect flags.
 */
package hybrid.common

import android.net.Uri
import hybrid.cache.CacheTrace

/**
 * One resource request of a web page, as the container's handlers see it.
 */
interface WebRequest {
    /**
     * Every value here may be null except the three flags.
     */
    val url: Uri?
    val method: String?
    val requestHeaders: Map<String, String>?
    val additionalHeaders: Map<String, String>?
    val isRedirect: Boolean
    val isForMainFrame: Boolean
    val isUserGesture: Boolean
    val referrer: String?
    val tag: Any?
    /**
     * Collects the cache lookup times of this request.
     */
    val requestContext: CacheTrace?
}
