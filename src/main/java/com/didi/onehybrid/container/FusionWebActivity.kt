/*
 * Shows a single FusionWebView as its whole content and serves as that view's container. onCreate
 * records the time before super.onCreate, so the page's render info includes the activity's own
 * setup, and then loads the URL extra. Without the extra nothing is loaded and the page stays
 * blank. Back steps through the page history before it closes the screen. onDestroy releases the
 * web view before the activity finishes being destroyed.
 */
package com.didi.onehybrid.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import hybrid.webview.WebViewUtil2

/**
 * The screen that shows one web page in the container; started with the page URL as the intent's
 * data and in [EXTRA_URL].
 */
open class FusionWebActivity : Activity(), HybridableContainer {
    private lateinit var webView: FusionWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        val createTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        webView = FusionWebView(this)
        webView.fusionRuntimeInfo.getRenderInfo().pageOnCreateTime = createTime
        setContentView(webView)
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    override fun getActivity(): Activity = this

    override fun getWebView(): FusionWebView = webView

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        WebViewUtil2.releaseFusionWebView(webView)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"

        /**
         * Sets both the intent data and the extra, but onCreate reads only the extra.
         */
        @JvmStatic
        fun intent(context: Context, url: String): Intent =
            Intent(context, FusionWebActivity::class.java).setData(Uri.parse(url)).putExtra(EXTRA_URL, url)
    }
}
