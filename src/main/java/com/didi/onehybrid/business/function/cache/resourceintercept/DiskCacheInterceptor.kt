/*
 * Looks up the request key in DiskCacheManager and returns a hit tagged with source 2. Otherwise
 * it forwards the request down the chain and writes any non-null result back to disk. When the
 * request carries a cache trace, it records the hit flag (1 or 0), the lookup time and the put
 * time in milliseconds.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import app.logging2.Logger2 as Logger
import hybrid.HybridResponse
import app.resourcecache.Interceptor2

class DiskCacheInterceptor : Interceptor2 {
    private val TAG = "DiskCacheInterceptor"
    override fun intercept2(chain: Interceptor2.Chain): HybridResponse? {
        val start = System.currentTimeMillis()
        val request = chain.request()

        val cacheTrace = request.trace?.cacheTrace

        val url = request.url?.toString() ?: ""
        val key = request.key
        if (!key.isNullOrEmpty()) {
            val response = DiskCacheManager.get(key)
            if (response != null) {
                response.source = 2
                Logger.debug(TAG, "Disk cache is hit $url")
                cacheTrace?.setDiskHit(1)
                cacheTrace?.setDiskTime(System.currentTimeMillis() - start)
                return response
            }
        }
        // The miss timing also covers a null or empty key, where no lookup ran.
        cacheTrace?.setDiskHit(0)
        cacheTrace?.setDiskTime(System.currentTimeMillis() - start)

        val newResponse = chain.proceed(request)

        if (newResponse != null) {
            val putStart = System.currentTimeMillis()
            Logger.debug(TAG, "Disk Cache put " + request.url?.toString() + " + key " + key + " ")
            // Unlike the read, this write is not gated on the key, so a null or empty key still
            // reaches DiskCacheManager.put.
            DiskCacheManager.put(key, newResponse)
            cacheTrace?.setDiskPutTime(System.currentTimeMillis() - putStart)
        }

        return newResponse
    }
}
