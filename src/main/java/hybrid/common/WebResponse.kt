/*
 * Describes a response body and its metadata; getOrigin returns the object behind it.
 */
package hybrid.common

import java.io.InputStream

/**
 * A response handed to the web page instead of loading the resource itself.
 */
interface WebResponse {
    fun getOrigin(): Any?
    fun getMimeType(): String?
    fun setMimeType(mimeType: String?)
    fun getEncoding(): String?
    fun setEncoding(encoding: String?)
    fun getStatusCode(): Int
    fun getReasonPhrase(): String?
    fun setStatus(statusCode: Int, reasonPhrase: String)
    fun getResponseHeaders(): Map<String, String>?
    fun setResponseHeaders(headers: Map<String, String>?)
    /**
     * Whether getData can be read more than once depends on the implementation.
     */
    fun getData(): InputStream?
    fun setData(data: InputStream?)
}
