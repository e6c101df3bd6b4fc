/*
 * Wraps another WebResponse so that status, reason phrase, mime type, encoding, headers and body
 * data are read from and written to the wrapped instance. The setters change the delegate itself,
 * so anyone else holding that delegate sees the changes.
 */
package hybrid.common

import java.io.InputStream

/** Forwards every call to [delegate]. */
class DelegatingWebResponse : WebResponse {
    private val delegate: WebResponse

    constructor(delegate: WebResponse) {
        this.delegate = delegate
    }

    /**
     * Status and reason phrase are set together, and the getters return whatever the delegate then
     * holds.
     */
    override fun setStatus(status: Int, reasonPhrase: String) {
        delegate.setStatus(status, reasonPhrase)
    }

    override fun getEncoding(): String? = delegate.getEncoding()

    override fun getMimeType(): String? = delegate.getMimeType()

    override fun getReasonPhrase(): String? = delegate.getReasonPhrase()

    /**
     * A null stream is passed on unchanged, so the delegate decides what null data means.
     */
    override fun setData(data: InputStream?) {
        delegate.setData(data)
    }

    override fun getOrigin(): Any? = delegate.getOrigin()

    override fun setMimeType(mimeType: String?) {
        delegate.setMimeType(mimeType)
    }

    override fun getResponseHeaders(): Map<String, String>? {
        return delegate.getResponseHeaders()
    }

    override fun setResponseHeaders(headers: Map<String, String>?) {
        delegate.setResponseHeaders(headers)
    }

    override fun getData(): InputStream? = delegate.getData()

    override fun getStatusCode(): Int = delegate.getStatusCode()

    override fun setEncoding(encoding: String?) {
        delegate.setEncoding(encoding)
    }
}
