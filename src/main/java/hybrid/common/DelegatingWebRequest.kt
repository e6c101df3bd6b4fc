/*
 * Wraps another WebRequest and answers each overridden property by reading it from the wrapped
 * instance at access time. No value is copied or cached, so results follow any later change in the
 * delegate's state.
 */
package hybrid.common

import android.net.Uri
import hybrid.cache.CacheTrace

/** Forwards every call to [delegate]. */
class DelegatingWebRequest : WebRequest {
    /**
     * This is set once in the constructor and is the wrapper's only state, so every getter depends
     * on it.
     */
    private val delegate: WebRequest

    constructor(delegate: WebRequest) {
        this.delegate = delegate
    }

    override val isRedirect: Boolean
        get() = delegate.isRedirect

    override val requestHeaders: Map<String, String>?
        get() = delegate.requestHeaders
    override val tag: Any?
        get() = delegate.tag
    override val additionalHeaders: Map<String, String>?
        get() = delegate.additionalHeaders
    override val isForMainFrame: Boolean
        get() = delegate.isForMainFrame
    override val referrer: String?
        get() = delegate.referrer
    override val requestContext: CacheTrace?
        get() = delegate.requestContext
    override val method: String?
        get() = delegate.method
    override val url: Uri?
        get() = delegate.url
    override val isUserGesture: Boolean
        get() = delegate.isUserGesture
}
