/*
 * Declares a chain-style interception contract: an implementation receives a Chain, reads its
 * current request, and may call proceed with that or a changed request to get a HybridResponse, or
 * return its own response instead.
 */
package app.resourcecache

import db.HybridRequest
import hybrid.HybridResponse
import hybrid.common.WebRequest
import hybrid.common.WebResponse
import webview.HybridView
import java.io.IOException

interface Interceptor2 {

    /**
     * 拦截请求，可通过 chain.proceed(request) 继续处理并返回 HybridResponse
     */
    @Throws(IOException::class)
    fun intercept2(chain: Chain): HybridResponse?


    /**
     * 拦截器链
     */
    interface Chain {
        fun request(): HybridRequest
        @Throws(Exception::class)
        fun proceed(request: HybridRequest): HybridResponse?
    }


    @Deprecated(
        message = "replace with intercept(chain: Chain): IWebResourceResponse",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith(expression = "intercept(chain: Chain)")
    )
    /**
     * The default body returns null, so implementations are not required to override this method.
     */
    fun interceptRequest(view: HybridView?, request: WebRequest?): WebResponse? = null

}
