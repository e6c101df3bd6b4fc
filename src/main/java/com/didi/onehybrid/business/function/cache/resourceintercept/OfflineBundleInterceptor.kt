/*
 * Passes each request unchanged to the next link of the chain and returns whatever that link
 * produces.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import hybrid.HybridResponse
import app.resourcecache.Interceptor2

//离线包缓存
class OfflineBundleInterceptor : Interceptor2 {
    private val TAG = "OfflineBundleInterceptor"
    override fun intercept2(chain: Interceptor2.Chain): HybridResponse? {
        val request = chain.request()
        val url = request.url?.toString() ?: ""
        return chain.proceed(request)
    }
}
