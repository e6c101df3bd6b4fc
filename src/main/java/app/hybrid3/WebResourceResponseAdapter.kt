/*
 * Exposes a possibly null platform WebResourceResponse through the WebResponse interface. Getters
 * read from the wrapped response and setters write back into that same object, so changes show up
 * on the object returned by getOrigin(). With no response, setters do nothing and getters return
 * null, or -1 for the status code.
 */
package app.hybrid3

import android.os.Build
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import hybrid.common.WebResponse
import java.io.InputStream

class WebResourceResponseAdapter(private val response: WebResourceResponse?) : WebResponse {

    override fun getOrigin(): Any? {
        return response
    }

    override fun setMimeType(mimeType: String?) {
        response?.mimeType = mimeType
    }

    override fun getData(): InputStream? {
        return response?.data
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        // Code and phrase can only be set together here, because the platform offers no separate
        // setters for them.
        response?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    override fun getEncoding(): String? {
        return response?.encoding
    }

    override fun getMimeType(): String? {
        return response?.mimeType
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getReasonPhrase(): String? {
        return response?.reasonPhrase
    }

    override fun setData(data: InputStream?) {
        // Replaces the body stream on the shared response, so later getData() calls return this
        // stream.
        response?.data = data
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setResponseHeaders(headers: Map<String, String>?) {
        response?.responseHeaders = headers
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getStatusCode(): Int {
        // -1 marks the absence of a response, not a real HTTP status.
        return response?.statusCode ?: -1
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getResponseHeaders(): Map<String, String>? {
        return response?.responseHeaders
    }

    override fun setEncoding(encoding: String?) {
        response?.encoding = encoding
    }
}
