/*
 * Serves H5 resource requests in the WebView handler chain. A request is handled here only if it
 * is a GET that the settings object approves. It first tries a cache lookup, then asks the
 * settings object's offline interceptors. A hit or miss is then recorded with the runtime info.
 * Without a response, or after any throwable, the request passes to the parent handler.
 */
package app.resourcecache

import android.content.Context
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import app.hybrid2.ChainWebHandler
import app.logging2.Logger2
import hybrid.common.WebRequest
import hybrid.common.WebResponse
import app.fusion.FusionSettingSupervisor
import webview.HybridView
import java.util.Locale

/**
 * h5缓存拦截器
 */
class ResourceCacheInterceptor(
        private val context: FusionSettingSupervisor,
        private val fusionRuntimeInfo: FusionRuntimeInfo)
    : ChainWebHandler() {
    private val TAG = "ResourceCacheItem";
    companion object{
        private var EXCEPTION_COUNT = 0
    }

    override fun shouldInterceptRequest(view: HybridView?, request: WebRequest?): WebResponse? {
        Logger2.d(TAG, "shouldInterceptRequest enter ... ,url is ${request?.url?.toString()}")
        try {
            val requestUrl = request?.url?.toString()
            // The method is upper-cased so that "get" also matches "GET"; a null method fails the
            // check and takes the else branch.
            val method = request?.method?.uppercase(Locale.getDefault())
            if ("GET" == method && context.shouldInterceptRequest(view, requestUrl)) {
                val headers = request?.requestHeaders
                if (requestUrl != null) {
                    var response = findCachedResponse(requestUrl, headers, view?.activity)
                    // 缓存未命中时，交给注册的拦截器处理
                    if (null == response) {
                        if (!context.getOfflineInterceptors().isNullOrEmpty()) {
                            // Every interceptor is called even after one has answered, so the last
                            // non-null response wins; if the first and third of three return
                            // responses, the third one is used.
                            for (inp in context.getOfflineInterceptors()) {
                                val tmp = inp.interceptRequest(view, request)
                                if (tmp != null) {
                                    response = tmp
                                }
                            }
                        }
                    }
                    if (null != response) {
                        // A hit is recorded whether the response came from the cache lookup or
                        // from an offline interceptor.
                        fusionRuntimeInfo.recordCacheHit(requestUrl)
                    } else {
                        fusionRuntimeInfo.recordCacheMiss(requestUrl)
                    }
                    if (response != null) {
                        return response
                    }
                }
            } else if (requestUrl != null) {
                // Requests that were not looked up above are also counted as misses, once.
                fusionRuntimeInfo.recordCacheMiss(requestUrl)
            }
        } catch (e: Throwable) {
            // Any throwable is swallowed here, so a failing lookup or interceptor never breaks
            // page loading.
            e.printStackTrace()
        }
        // Reached on a miss, on a request that was not looked up, or after an exception.
        return super.shouldInterceptRequest(view, request)
    }


    private fun findCachedResponse(url: String?, headers: Map<String, String>?, context: Context?): WebResponse? {
        return null;
    }

}
