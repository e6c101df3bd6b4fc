/*
 * Fills one HybridResponse through chained setters. build returns that same instance, so setters
 * called after build still change it.
 */
package hybrid

import java.io.InputStream

/**
 * Builds a [HybridResponse] step by step.
 */
class ResponseBuilder {
    private val response = HybridResponse()

    fun setStatus(statusCode: Int, reasonPhrase: String?) = apply {
        // A null or empty reason becomes "OK": setStatus(404, null) gives 404 "OK".
        response.setStatus(statusCode, if (reasonPhrase.isNullOrEmpty()) "OK" else reasonPhrase)
    }

    fun setHeaders(headers: Map<String, String>?) = apply { response.setResponseHeaders(headers) }

    fun setMimeType(mimeType: String?) = apply { response.setMimeType(mimeType) }

    fun setExtras(extras: Map<String, String>?) = apply { response.extras = extras }

    fun setData(data: ByteArray?) = apply { response.setBytes(data) }

    /**
     * setData and setInputStream each clear the other, so the last one called sets the body.
     */
    fun setInputStream(inputStream: InputStream?) = apply { response.setData(inputStream) }

    fun setSource(source: Int) = apply { response.source = source }

    fun build(): HybridResponse = response
}
