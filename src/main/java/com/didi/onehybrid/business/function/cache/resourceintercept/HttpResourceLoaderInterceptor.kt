/*
 * Asks the engine's resource loader to load the URL, passing the request headers or an empty map
 * when there are none. A non-null result becomes a HybridResponse tagged with source 3, and the
 * chain stops there. The response carries the loader's status, reason, headers and extras, plus a
 * MIME type worked out from the URL. A null result records a miss and falls through to the next
 * interceptor. The cache trace gets the elapsed time and the hit flag either way.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import app.logging2.Logger2 as Logger
import hybrid.HybridResponse
import hybrid.ResponseBuilder
import app.upload.MimeTypes
import app.resourcecache.Interceptor2
import app.style.ResourceRequest
import com.didi.onehybrid.FusionEngine

class HttpResourceLoaderInterceptor : Interceptor2 {
    private val TAG = "HttpResourceLoaderInter"
    override fun intercept2(chain: Interceptor2.Chain): HybridResponse? {
        val start = System.currentTimeMillis()

        val request = chain.request()
        val cacheTrace = request.trace?.cacheTrace

        val url = request.url?.toString() ?: ""
        val resourceRequest =
                    ResourceRequest(
                        url,
                        request.headers ?: emptyMap()
                    )
        val markResponse =
                    FusionEngine.getInstance()
                        .getResourceLoader()
                        .load(resourceRequest)

        if (markResponse != null) {
            val builder = ResponseBuilder()
            builder.setStatus(markResponse.statusCode, markResponse.reason)
            builder.setHeaders(markResponse.headers)

            // The MIME type comes from the URL string alone, not from the loaded headers; an empty
            // string is used when the request has no URL.
            val mime = MimeTypes.getMimeType(url)
            Logger.debug(TAG, "mime Type is $mime")

            builder.setMimeType(mime)
            builder.setExtras(markResponse.extras)

            val bytes = markResponse.data
            // Bytes already in memory take precedence; the input stream is used only when data is
            // null.
            if (bytes != null) {
                builder.setData(bytes)
            } else {
                builder.setInputStream(markResponse.inputStream)
            }
            builder.setSource(3)

            Logger.debug(TAG, "HttpResourceLoader is hit $url")

            cacheTrace?.httpTime = System.currentTimeMillis() - start
            cacheTrace?.setHttpHit(1)
            return builder.build()
        }

        cacheTrace?.httpTime = System.currentTimeMillis() - start
        cacheTrace?.setHttpHit(0)

        return chain.proceed(request)
    }
}
