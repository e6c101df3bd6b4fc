/*
 * Collects one page's measures from several threads at once. It holds atomic counters for cache
 * hits and misses, a copy-on-write list of preload uses, and an insertion-ordered synchronized map
 * of report extras; the white-page check writes into that map.
 */
package com.didi.onehybrid.devmode

import com.didi.onehybrid.model.RenderInfo
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * What one page collects while it runs: its render timings, resource-cache hits and misses,
 * preloaded URLs it used, and extra values sent with its next performance report.
 */
class FusionRuntimeInfo {
    private val renderInfo = RenderInfo()
    private val cacheHitCount = AtomicInteger()
    val cacheMissCount = AtomicInteger()
    private val preloadHits: MutableList<String> = CopyOnWriteArrayList()
    /**
     * Keeps insertion order, and as with any Collections.synchronizedMap, code that iterates it,
     * such as when building a report, must hold the map's own lock.
     */
    private val reportExtras: MutableMap<String, Any?> = Collections.synchronizedMap(LinkedHashMap())

    fun getRenderInfo(): RenderInfo = renderInfo

    /** Resources served from the cache. */
    fun getCacheHitCount(): AtomicInteger = cacheHitCount

    /** Preloaded URLs the page used. */
    fun getPreloadHits(): List<String> = preloadHits

    /** Extra values for the next performance report; cleared once sent. */
    fun getReportExtras(): MutableMap<String, Any?> = reportExtras

    /**
     * Only the count changes; the url is not kept.
     */
    fun recordCacheHit(url: String) {
        cacheHitCount.incrementAndGet()
    }

    fun recordCacheMiss(url: String) {
        cacheMissCount.incrementAndGet()
    }

    /**
     * Every use is kept, so a url used twice appears twice; the getter hands out this live list.
     */
    fun recordPreloadHit(url: String) {
        preloadHits.add(url)
    }
}
