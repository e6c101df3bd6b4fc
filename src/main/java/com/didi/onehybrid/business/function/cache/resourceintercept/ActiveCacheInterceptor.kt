/*
 * Returns a response cached in ActiveLruCacheManager under the request key before the rest of the
 * chain runs. On a miss it proceeds down the chain and stores the result under the same key. An
 * empty key skips both the lookup and the store.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import android.os.Build
import androidx.annotation.RequiresApi
import app.logging2.Logger2 as Logger
import hybrid.HybridResponse
import app.resourcecache.Interceptor2

class ActiveCacheInterceptor : Interceptor2 {
    private val TAG = "ActiveCacheInterceptor"

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun intercept2(chain: Interceptor2.Chain): HybridResponse? {
        val request = chain.request()
        val url = request.url?.toString()
        val key = request.key
        if (key.isNotEmpty()) {
            val hybridResponse =
                    ActiveLruCacheManager.get(key)
            if (hybridResponse != null) {
                Logger.debug(TAG, "Activate cache is hit $url")

                // Hits are tagged with source 5 so callers can tell them from responses produced
                // further down the chain.
                hybridResponse.source = 5
                return hybridResponse
            }
        }
        // Reached on a miss or an empty key; a null result from the chain is returned without
        // being cached.
        val newHybridResponse = chain.proceed(request)
        if (key.isNotEmpty() && newHybridResponse != null) {
            Logger.debug(TAG, "Activate cache put $url")
            ActiveLruCacheManager.put(key, newHybridResponse)
        }
        return newHybridResponse
    }
}
