package hybrid.common

import java.io.InputStream

/** Forwards every call to [delegate]. */
class DelegatingWebResponse : WebResponse {
    /**
     * Set once in the constructor. Every setter writes through to this object, so changes made via
     * the wrapper are visible to anyone else holding the delegate.
     */
    private val delegate: WebResponse

    constructor(delegate: WebResponse) {
        this.delegate = delegate
    }

    override fun setStatus(status: Int, reasonPhrase: String) {
        delegate.setStatus(status, reasonPhrase)
    }

    override val encoding: String?
        get() = delegate.encoding

    override val mimeType: String?
        get() = delegate.mimeType

    override val reasonPhrase: String?
        get() = delegate.reasonPhrase

    override fun setData(data: InputStream?) {
        delegate.setData(data)
    }

    /**
     * Read from the delegate each time, so the wrapper reports the same tag as the response it
     * wraps.
     */
    override val tag: Any?
        get() = delegate.tag

    override fun setMimeType(mimeType: String?) {
        delegate.setMimeType(mimeType)
    }

    override fun getHeaders(): Map<String, String>? {
        return delegate.getHeaders()
    }

    override fun setHeaders(headers: Map<String, String>?) {
        delegate.setHeaders(headers)
    }

    override val data: InputStream?
        get() = delegate.data

    override val statusCode: Int
        get() = delegate.statusCode

    override fun setEncoding(encoding: String?) {
        delegate.setEncoding(encoding)
    }
}
