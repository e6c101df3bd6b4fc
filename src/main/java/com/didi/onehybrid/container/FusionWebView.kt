/*
 * The settings supervisor is built from the app business setting that FusionEngine.init stored, so
 * a view created before init passes null there. The handler chain, the bridge and the performance
 * bridge all share that supervisor and this view's runtime info. Every WebViewClient and
 * WebChromeClient callback shown is forwarded to the handler chain, with platform requests and
 * responses wrapped in adapters. Two of those callbacks first inject scripts that call back into
 * the DOM-loaded and performance bridges.
 */
package com.didi.onehybrid.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.ClientCertRequest
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.fusion.FusionSettingSupervisor
import app.hybrid.monitor.DomContentLoadedHandler
import app.hybrid.monitor.PerformanceBridge
import app.hybrid2.ChainWebHandler
import app.hybrid3.ClientCertRequestAdapter
import app.hybrid3.WebResourceRequestAdapter
import app.hybrid3.WebResourceResponseAdapter
import app.resourcecache.ResourceCacheInterceptor
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.jsbridge.FusionBridge
import com.didi.onehybrid.util.WhiteCheckUtil
import fusion.constants.WHITE_CHECKER
import hybrid.common.WebResponse
import webview.HybridView

/**
 * The web container: a WebView whose page settings come from the engine and the app's business
 * setting, whose resource loads go through the handler chain (the resource cache first), and
 * whose page reaches the JS bridges "Fusion", "FusionPerformance" and "FusionDomContentLoaded".
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
open class FusionWebView(context: Context) : HybridView(context) {
    /**
     * Collects this page's timings; the activity, the handler chain and both timing bridges all
     * write into this one object.
     */
    val fusionRuntimeInfo = FusionRuntimeInfo()
    val settingSupervisor =
        FusionSettingSupervisor(null, FusionEngine.getInstance().appBusinessSetting, null, null)
    /** The head of the handler chain; a page's own handlers go after it (setNext). */
    val handlers: ChainWebHandler = ResourceCacheInterceptor(settingSupervisor, fusionRuntimeInfo)
    private val bridge = FusionBridge(this, settingSupervisor)

    /** The screen hosting this page, when it is one. */
    val container: HybridableContainer?
        get() = activity as? HybridableContainer

    init {
        // Recorded first, before any settings or bridges are set up.
        fusionRuntimeInfo.getRenderInfo().webViewCreateTime = System.currentTimeMillis()
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Appended to the system user agent rather than replacing it.
        settings.userAgentString = settings.userAgentString + " " + settingSupervisor.getUserAgent()
        putExtraData(WHITE_CHECKER, WhiteCheckUtil())
        addJavascriptInterface(bridge, "Fusion")
        addJavascriptInterface(PerformanceBridge(fusionRuntimeInfo, settingSupervisor), "FusionPerformance")
        addJavascriptInterface(DomContentLoadedHandler(this, fusionRuntimeInfo), "FusionDomContentLoaded")
        // The clients are set last, after the settings and bridges they rely on are in place.
        webViewClient = Client()
        webChromeClient = ChromeClient()
    }

    /** Web pages load rewritten and with the merged headers; other URLs (javascript:, ...) as given. */
    override fun loadUrl(url: String) {
        // Non-network URLs such as "javascript:" are loaded as given, with no rewrite, extra
        // headers or timing.
        if (!URLUtil.isNetworkUrl(url)) {
            super.loadUrl(url)
            return
        }
        val rewritten = settingSupervisor.rewriteUrl(url)
        fusionRuntimeInfo.getRenderInfo().url = rewritten
        // The start time is taken just before the load is handed to the WebView, after the
        // rewrite.
        fusionRuntimeInfo.getRenderInfo().loadRequestStartTime = System.currentTimeMillis()
        super.loadUrl(rewritten, settingSupervisor.getHeaders())
    }

    fun releaseResources() {
        bridge.release()
        clearExtraData()
    }

    /**
     * A platform response inside the WebResponse is reused as it is; otherwise a new one is built.
     * An empty reason becomes "OK" because WebResourceResponse rejects an empty reason phrase.
     */
    private fun WebResponse.toPlatform(): WebResourceResponse =
        getOrigin() as? WebResourceResponse ?: WebResourceResponse(
            getMimeType(), getEncoding(), getStatusCode(),
            getReasonPhrase().let { if (it.isNullOrEmpty()) "OK" else it }, getResponseHeaders(), getData()
        )

    private inner class Client : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // When the chain returns null, so does this method, and the WebView then loads the
            // resource itself.
            return handlers.shouldInterceptRequest(this@FusionWebView, WebResourceRequestAdapter(request))
                ?.toPlatform()
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // Hook URLs and non-web schemes go to the supervisor first; if it opens them, true
            // stops the WebView, and otherwise the handler chain decides.
            if (settingSupervisor.isHookUrl(url) || !URLUtil.isNetworkUrl(url)) {
                if (settingSupervisor.shouldInterceptUrl(context, url)) return true
            }
            return handlers.shouldOverrideUrl(this@FusionWebView, url)
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // Injected when the page starts, before DOMContentLoaded fires; the script does
            // nothing when the bridge is absent.
            view.evaluateJavascript(DOM_CONTENT_LOADED_JS, null)
            handlers.onPageStarted(this@FusionWebView, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            // Runs at page finish, when performance.timing has been filled in; the script does
            // nothing without the bridge or the performance API.
            view.evaluateJavascript(PERFORMANCE_JS, null)
            handlers.onPageFinished(this@FusionWebView, url)
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse?) {
            handlers.onReceivedHttpError(this@FusionWebView, WebResourceRequestAdapter(request), WebResourceResponseAdapter(errorResponse))
        }

        override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest?) {
            handlers.onReceivedClientCertRequest(this@FusionWebView, ClientCertRequestAdapter(request))
        }
    }

    private inner class ChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String?) {
            handlers.onReceivedTitle(this@FusionWebView, title)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            handlers.onProgressChanged(this@FusionWebView, newProgress)
        }
    }

    private companion object {
        const val DOM_CONTENT_LOADED_JS = "document.addEventListener('DOMContentLoaded'," +
            "function(){window.FusionDomContentLoaded&&FusionDomContentLoaded.onDomContentLoaded();});"
        /**
         * The "||0" sends 0 when performance.timeOrigin is missing, so Math.round always receives
         * a number.
         */
        const val PERFORMANCE_JS = "window.FusionPerformance&&window.performance&&" +
            "FusionPerformance.sendPerformance(location.href,JSON.stringify(performance.timing)," +
            "JSON.stringify(performance.getEntriesByName('first-contentful-paint'))," +
            "Math.round(performance.timeOrigin||0));"
    }
}
