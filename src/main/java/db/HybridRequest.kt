package db

import android.net.Uri
import hybrid.cache.CacheTrace

/**
 * A resource request as the cache interceptors see it. [key] names the cached entry; an empty key
 * turns caching off for the request.
 */
class HybridRequest(
    val url: Uri?,
    val key: String,
    val headers: Map<String, String>?,
    val trace: Trace?
) {
    /** What the request collects on its way through the interceptors. */
    class Trace(val cacheTrace: CacheTrace?)
}
