/*
 * One okhttp client is built on first use with 10 s connect and read timeouts and shared by every
 * load. execute() blocks the calling thread until the reply arrives or a timeout fails it. A 200
 * reply is returned with its headers and its whole body read into memory as bytes, never as a
 * stream. Its extras tag it as having come from the network.
 */
package com.didi.onehybrid

import app.style.ResourceRequest
import fusion.constants.FUSION_HEADER_KEY
import fusion.constants.FUSION_HEADER_SOURCE_NET
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * Loads page resources over http with okhttp, so they can be cached. Only 200 replies count as
 * loaded; anything else (or a failure) gives null and the page loads the resource itself.
 */
class ResourceLoader {
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()
    }

    class ResourceResponse(
        val statusCode: Int,
        val reason: String?,
        val headers: Map<String, String>,
        val extras: Map<String, String>,
        val data: ByteArray?,
        val inputStream: InputStream?
    )

    fun load(request: ResourceRequest): ResourceResponse? {
        return try {
            val builder = Request.Builder().url(request.url)
            // header() replaces any earlier value of the same name, so each request header is sent
            // once.
            request.headers.forEach { (k, v) -> builder.header(k, v) }
            client.newCall(builder.build()).execute().use { response ->
                if (response.code != 200) return null
                val headers = HashMap<String, String>()
                // One value is kept per header name; okhttp's header() gives the last one when a
                // name repeats.
                response.headers.names().forEach { name -> headers[name] = response.header(name) ?: "" }
                ResourceResponse(
                    response.code, response.message, headers,
                    mapOf(FUSION_HEADER_KEY to FUSION_HEADER_SOURCE_NET), response.body?.bytes(), null
                )
            }
        } catch (e: Exception) {
            // Any failure, whether a bad URL, a timeout or an I/O error, gives null.
            null
        }
    }
}
