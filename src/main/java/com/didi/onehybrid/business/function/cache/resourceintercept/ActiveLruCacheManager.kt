/*
 * Holds up to 8388608 bytes (8 × 1024 × 1024) of response bodies in memory and evicts the least
 * recently used entry when a put goes over that limit; get also counts as use.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import android.util.LruCache
import hybrid.HybridResponse

/**
 * Memory cache of page resources, by key, sized by body bytes.
 */
object ActiveLruCacheManager {
    private const val MAX_BYTES = 8 * 1024 * 1024

    private val cache = object : LruCache<String, HybridResponse>(MAX_BYTES) {
        // One byte is added so a response with no body still counts: a 1000-byte body counts as
        // 1001.
        override fun sizeOf(key: String, value: HybridResponse): Int = (value.bytes()?.size ?: 0) + 1
    }

    @JvmStatic
    fun get(key: String): HybridResponse? = cache.get(key)

    @JvmStatic
    fun put(key: String, response: HybridResponse) {
        // Reads the body first, so the cached copy can be served again.
        response.bytes()
        cache.put(key, response)
    }
}
