/*
 * Holds one resource response whose body is either a pending InputStream or a byte array, never
 * both. setData stores a stream and clears the bytes, and setBytes does the reverse. bytes() turns
 * a pending stream into the array; after that, getData hands out a fresh stream over the same
 * bytes on every call.
 */
package hybrid

import hybrid.common.WebResponse
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * A response made by the resource cache. The body is kept as bytes once read, so a cached response
 * can be served any number of times. [source] says where it came from (fusion.constants OFFLINE,
 * DISK, HTTP, SYSTEM, ACTIVE).
 */
class HybridResponse : WebResponse {
    var source: Int = 0
    var extras: Map<String, String>? = null
    private var mimeType: String? = null
    private var encoding: String? = "UTF-8"
    /**
     * Stays 200 with "OK" until setStatus is called.
     */
    private var statusCode: Int = 200
    private var reasonPhrase: String? = "OK"
    private var headers: Map<String, String>? = null
    private var bytes: ByteArray? = null
    private var stream: InputStream? = null

    /** Reads the body into memory (once) and returns it; null when there is no body. */
    @Synchronized
    fun bytes(): ByteArray? {
        if (bytes == null) {
            // use closes the stream after reading it to the end. With no stream, bytes stays null.
            bytes = stream?.use { it.readBytes() }
            stream = null
        }
        return bytes
    }

    fun setBytes(data: ByteArray?) {
        bytes = data
        stream = null
    }

    override fun getOrigin(): Any? = this
    override fun getMimeType(): String? = mimeType
    override fun setMimeType(mimeType: String?) { this.mimeType = mimeType }
    override fun getEncoding(): String? = encoding
    override fun setEncoding(encoding: String?) { this.encoding = encoding }
    override fun getStatusCode(): Int = statusCode
    override fun getReasonPhrase(): String? = reasonPhrase
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        this.statusCode = statusCode
        this.reasonPhrase = reasonPhrase
    }
    override fun getResponseHeaders(): Map<String, String>? = headers
    override fun setResponseHeaders(headers: Map<String, String>?) { this.headers = headers }

    @Synchronized
    override fun getData(): InputStream? = bytes?.let { ByteArrayInputStream(it) } ?: stream

    @Synchronized
    override fun setData(data: InputStream?) {
        stream = data
        bytes = null
    }
}
