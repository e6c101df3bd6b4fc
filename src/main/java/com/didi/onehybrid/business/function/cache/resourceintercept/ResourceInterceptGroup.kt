/*
 * Both entry points build an InterceptorChain over the same fixed list and start at index 0.
 * intercept2 is used inside another chain and passes that outer chain's proceed as the chain's
 * last argument. interceptRequest starts from a raw WebRequest and first wraps it in a
 * HybridRequest with a cache key and a trace.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import app.resourcecache.InterceptorChain
import app.resourcecache.Interceptor2
import db.HybridRequest
import hybrid.HybridResponse
import hybrid.cache.CacheTrace
import hybrid.common.WebRequest
import hybrid.common.WebResponse
import webview.HybridView

/**
 * The engine's offline interceptor: a page resource is looked up in the memory cache, then the disk
 * cache, then loaded by the http loader, then looked up in the offline bundles.
 */
class ResourceInterceptGroup(
    private val interceptors: List<Interceptor2> = listOf(
        ActiveCacheInterceptor(), DiskCacheInterceptor(),
        HttpResourceLoaderInterceptor(), OfflineBundleInterceptor()
    )
) : Interceptor2 {

    override fun intercept2(chain: Interceptor2.Chain): HybridResponse? {
        return InterceptorChain(interceptors, 0, chain.request()) { chain.proceed(it) }
            .proceed(chain.request())
    }

    override fun interceptRequest(view: HybridView?, request: WebRequest?): WebResponse? {
        // A null request or a null URL gives null.
        val url = request?.url ?: return null
        // The fragment never reaches the server, so it does not name a different resource.
        val key = url.buildUpon().fragment(null).build().toString()
        // The trace reuses the request's own context when there is one and otherwise starts a new
        // CacheTrace.
        val hybridRequest = HybridRequest(
            url, key, request.requestHeaders,
            HybridRequest.Trace(request.requestContext ?: CacheTrace())
        )
        return InterceptorChain(interceptors, 0, hybridRequest).proceed(hybridRequest)
    }
}
