/*
 * Builds a POST request whose body is the params serialized as multipart form data and whose URL
 * also carries the same params as an encoded query string, then hands sending to the scheduler.
 * The one serializer instance supplies both the boundary in the content type and the body stream,
 * so the two stay consistent. The request is returned right after dispatch, before any response
 * arrives.
 */
package com.didi.sdk.foundation.net.core

import com.didi.sdk.tools.utils.Schedulers
import download.cache.StreamUtils
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLEncoder
import multipart.MultipartSerializer
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

class PostNewFileRequestHandler : NetNewRequestHandler {
    val serializer = MultipartSerializer()

    override fun buildRequest(
        client: OkHttpClient, url: String,
        headers: Map<String, Any?>?, params: Map<String, Any?>?, callback: Callback?
    ): Request {
        val builder = Request.Builder()
        if (headers != null) {
            val headerIt = headers.entries.iterator()
            while (headerIt.hasNext()) {
                val (key, value1) = headerIt.next()
                // Each header value is stringified with toString, so a null value is sent as
                // "null".
                builder.addHeader(key, value1.toString())
            }
        }

        // A null params map becomes an empty map for the body, while appendQueryParams leaves the
        // URL unchanged for null.
        builder.post(createRequestBody(params ?: HashMap<String, Any?>()))
        builder.url(appendQueryParams(url, params))
        val request = builder.build()
        // Without a callback, or when scheduling the enqueue yields nothing, the call is executed on the scheduler instead
        if (callback == null || Schedulers.submit { enqueueRequest(client, request, callback) } == null) {
            Schedulers.submit { executeRequest(client, request) }
        }
        return request
    }

    private fun executeRequest(client: OkHttpClient, request: Request) {
        // The response is closed at once, so this path never reads its body.
        client.newCall(request).execute().close()
    }

    private fun enqueueRequest(client: OkHttpClient, request: Request, callback: Callback) {
        client.newCall(request).enqueue(callback)
    }

    private fun appendQueryParams(url: String, params: Map<String, Any?>?): String {
        if (params?.isNotEmpty() == true) {
            val sb = StringBuilder(url)
            val fIndex = url.indexOf("?")
            // For example, "a/b?x=1" with {k: v} becomes "a/b?x=1&k=v", and "a/b" becomes
            // "a/b?k=v".
            sb.append(if (fIndex == -1) "?" else "&")
            val paramIt = params.entries.iterator()
            while (paramIt.hasNext()) {
                val (key, value) = paramIt.next()
                // Keys and values are URL-encoded; a null value appears as "null".
                sb.append(URLEncoder.encode(key, "UTF-8")).append("=")
                    .append(URLEncoder.encode(value.toString(), "UTF-8")).append("&")
            }
            // Removes the "&" left after the last pair.
            sb.deleteCharAt(sb.length - 1)
            return sb.toString()
        }
        return url
    }

    fun createRequestBody(params: Map<String, Any?>): RequestBody {
        val requestBody = object : RequestBody() {
            override fun contentType(): MediaType? {
                return ("multipart/form-data; boundary=" + serializer.getBoundary()).toMediaTypeOrNull()
            }

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                // Params are serialized again on every call to writeTo, so the body can be written
                // more than once.
                val source: InputStream = serializer.serialize(params)
                val out: OutputStream = sink.outputStream()
                try {
                    StreamUtils.copyTo(source, out)
                } finally {
                    StreamUtils.closeQuietly(source)
                    StreamUtils.closeQuietly(out)
                }
            }
        }
        return requestBody
    }

}
