/*
 * Merges the hybrid engine's global settings from FusionEngine with the optional per-page settings
 * passed to the constructor, so callers ask one object for interception, URL, header, bridge and
 * MIME-type answers. Each question has its own merge rule. Some answers come from the page setting
 * when it exists and otherwise from the engine. Others combine both sides by OR, string
 * concatenation, map overlay or set union, or feed the engine result into the page setting.
 * Interceptors and MIME types are gathered lazily on first use and kept in fields, and bridge
 * messages fan out to the listeners collected in init.
 */
package app.fusion

import android.content.Context
import app.resourcecache.Interceptor2
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.BridgeInvokeListener
import com.didi.onehybrid.jsbridge.InvokeMessage
import config.ConfigStore
import app.logging2.Logger2
import org.json.JSONObject
import webview.HybridView

/**
 * Any of the four settings may be null; each method then either uses the engine's setting alone or
 * skips that side.
 */
class FusionSettingSupervisor(
    private val resourceSetting: ResourceSetting?,
    private val fusionBusinessSetting: FusionBusinessSetting?,
    private val offlineBundleSetting: OfflineBundleSetting?,
    private val bridgeSetting: BridgeSetting?
) {
    private val TAG: String = "FusionSettingSupervisor"
    /**
     * Only stored and returned here; no decision in this class reads it.
     */
    private var mOfflineOpen: Boolean = false
    /**
     * Cache for getOfflineInterceptor; a null value means the lookup runs again on the next call.
     */
    private var mOfflineInterceptor: Interceptor2? = null

    /**
     * Filled by getOfflineInterceptors, engine interceptor first, then the page one.
     */
    private val mInterceptor: MutableList<Interceptor2> = ArrayList()

    /**
     * Substrings matched by isHookUrl, read once from config at construction.
     */
    private val mHookUrlList = mutableListOf<String>()
    /**
     * List order is the order in which forwardInvoke and forwardInvokeResponse notify listeners.
     */
    private val bridgeInvokes: MutableList<BridgeInvokeListener> = ArrayList()
    /**
     * An empty set means not yet computed; isCacheMimeType fills it once.
     */
    private var cacheMimeType: Set<String> = mutableSetOf()

    init {
        // Added first, so the engine's listener sees every message before bridgeSetting does.
        bridgeInvokes.add(FusionEngine.getInstance().getBridgeInvokeListener())
        if (bridgeSetting != null) {
            bridgeInvokes.add(bridgeSetting)
        }
        val whiteList: String = ConfigStore.INSTANCE.getParam(
            "fusion_url_protocol_hook", "whitelist_android",
            ""
        )
        // The config value is a comma-separated list; entries are trimmed and empty ones dropped,
        // since contains("") is true and such an entry would match every non-null url.
        if (whiteList.isNotEmpty()) {
            val whiteListStrArr = whiteList.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            mHookUrlList.addAll(whiteListStrArr)
        }
    }

    var closeInterceptRemind: Boolean = false

    fun setOfflineOpen(open: Boolean) {
        mOfflineOpen = open
    }

    fun isOfflineOpen(): Boolean {
        return mOfflineOpen
    }

    fun isHookUrl(url: String?): Boolean {
        for (hookUrl in mHookUrlList) {
            if (url != null && url.contains(hookUrl)) {
                return true
            }
        }
        return false
    }


    /**
     * Built only while the list is empty, so if neither side supplies an interceptor the lookup
     * repeats on every call. The contains checks keep one entry when both sides return the same
     * instance. The field itself is returned, so a caller's edits change later results.
     */
    fun getOfflineInterceptors(): MutableList<Interceptor2> {
        if (mInterceptor.isEmpty()) {
            val systemOfflineInterceptor: Interceptor2? =
                FusionEngine.getInstance().getResourceSetting().getResourceInterceptor()
            if (systemOfflineInterceptor != null && !mInterceptor.contains(
                    systemOfflineInterceptor
                )
            ) {
                mInterceptor.add(systemOfflineInterceptor)
            }
            val businessOfflineInterceptor: Interceptor2? = resourceSetting?.getResourceInterceptor()
            if (businessOfflineInterceptor != null && !mInterceptor.contains(
                    businessOfflineInterceptor
                )
            ) {
                mInterceptor.add(businessOfflineInterceptor)
            }
        }

        return mInterceptor
    }

    fun getCacheMimeTypes(): Set<String> {
        // Makes sure the cached MIME types have been collected
        isCacheMimeType("")
        return cacheMimeType
    }

    /**
     * The page's bundle interceptor wins and the engine's is the fallback. The chosen one is
     * cached, and the log line runs on every call.
     */
    fun getOfflineInterceptor(): Interceptor2? {
        if (mOfflineInterceptor == null) {
            var bizInterceptor: Interceptor2? = offlineBundleSetting?.getOfflineBundleInterceptor()
            if (bizInterceptor == null) {
                bizInterceptor =
                    FusionEngine.getInstance().getOfflineSetting().getOfflineBundleInterceptor()
            }
            mOfflineInterceptor = bizInterceptor
        }
        Logger2.log(TAG, "OfflineInterceptor is $mOfflineInterceptor")
        return mOfflineInterceptor
    }

    /**
     * Whenever resourceSetting exists, its answer replaces the engine's entirely.
     */
    fun shouldInterceptRequest(view: HybridView?, url: String?): Boolean {
        val fusionIntercept: Boolean
        fusionIntercept =
            FusionEngine.getInstance().getResourceSetting().shouldInterceptRequest(view, url)
        val resourceSetting = resourceSetting
        return if (resourceSetting != null) {
            resourceSetting.shouldInterceptRequest(view, url)
        } else {
            fusionIntercept
        }
    }

    /**
     * Both sides are always asked before the OR, so each sees every url; either one can claim it.
     */
    fun shouldInterceptUrl(context: Context, url: String): Boolean {
        val sdkIntercept: Boolean =
            FusionEngine.getInstance().getBusinessSetting().shouldInterceptUrl(context, url)
        val internalIntercept: Boolean =
            if (fusionBusinessSetting != null) {
                fusionBusinessSetting.shouldInterceptUrl(context, url)
            } else {
                false
            }
        return sdkIntercept || internalIntercept
    }


    /**
     * With engine UA "A" and page UA "B" the result is "A B". A null page UA leaves the engine's
     * unchanged.
     */
    fun getUserAgent(): String {
        var ua: String = FusionEngine.getInstance().getBusinessSetting().getUserAgent()
        if (fusionBusinessSetting != null) {
            val bizUA: String? = fusionBusinessSetting.getUserAgent()
            if (bizUA != null) {
                ua = "$ua $bizUA"
            }
        }
        return ua
    }

    fun getSdkVersionName(): String {
        return FusionEngine.getInstance().getOfflineSetting().getSdkVersionName()
    }

    fun getSdkName(): String {
        return FusionEngine.getInstance().getOfflineSetting().getSdkName()
    }

    fun getVersionCode(): Int {
        return FusionEngine.getInstance().getOfflineSetting().getVersionCode()
    }

    fun getChannel(): String {
        return FusionEngine.getInstance().getOfflineSetting().getChannel()
    }

    /**
     * Two sets are built. The ajax set holds the defaults plus the engine's and the page's ajax
     * types. The offline set holds the engine's and the page's offline types. Their union is
     * cached.
     */
    fun isCacheMimeType(mimeType: String): Boolean {
        if (cacheMimeType.isEmpty()) {
            val offlineInterceptorMimeTypes = mutableSetOf<String>()
            val systemOfflineMimeTypes: Set<String> =
                FusionEngine.getInstance().getResourceSetting().getOfflineMimeTypes()
            offlineInterceptorMimeTypes.addAll(systemOfflineMimeTypes)
            if (resourceSetting != null) {
                val businessOfflineMimeType: Set<String>? = resourceSetting.getOfflineMimeTypes()
                if (businessOfflineMimeType != null) {
                    offlineInterceptorMimeTypes.addAll(businessOfflineMimeType)
                }
            }
            // A copy of the companion's set, so what is added below stays with this instance.
            val ajaxMimeTypes: MutableSet<String> = defaultMimeType.toMutableSet()
            ajaxMimeTypes.addAll(FusionEngine.getInstance().getResourceSetting().getAjaxMimeTypes())
            if (resourceSetting != null) {
                val businessAjaxMimeTypes: Set<String>? = resourceSetting.getAjaxMimeTypes()
                if (businessAjaxMimeTypes != null) {
                    ajaxMimeTypes.addAll(businessAjaxMimeTypes)
                }
            }
            // The defaults are never empty, so the union is non-empty and this block runs only
            // once per instance.
            cacheMimeType = ajaxMimeTypes.union(offlineInterceptorMimeTypes)
        }

        // Exact, case-sensitive match: "text/css; charset=utf-8" does not match "text/css".
        return cacheMimeType.contains(mimeType)
    }

    /**
     * The page setting overrides the engine's when present.
     */
    fun isOfflineEnabled(): Boolean {
        return if (resourceSetting != null) {
            resourceSetting.isOfflineEnabled()
        } else {
            FusionEngine.getInstance().getResourceSetting().isOfflineEnabled()
        }
    }

    /**
     * When offlineBundleSetting is null, the engine's offline setting decides.
     */
    fun isAllowedUrl(url: String): Boolean {
        return offlineBundleSetting?.isAllowedUrl(url)
            ?: FusionEngine.getInstance().getOfflineSetting().isAllowedUrl(url)
    }

    /**
     * Page headers are written over the engine's map, so on a duplicate key the page value wins.
     */
    fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> =
            FusionEngine.getInstance().getBusinessSetting().getHeaders()
        if (fusionBusinessSetting != null) {
            val bizHeaders = fusionBusinessSetting.getHeaders()
            if (bizHeaders != null) {
                headers.putAll(bizHeaders)
            }
        }
        return headers
    }

    /**
     * The engine side gets no report; without a page setting the call does nothing.
     */
    fun reportPerformance(url: String, performance: JSONObject) {
        if (fusionBusinessSetting != null) {
            fusionBusinessSetting.reportPerformance(url, performance)
        }
    }


    /**
     * Each listener is called in list order: the engine's, then bridgeSetting if one was given.
     */
    fun forwardInvoke(invokeMessage: InvokeMessage) {
        for (bridgeInvoke in bridgeInvokes) {
            bridgeInvoke.onInvoke(invokeMessage)
        }
    }


    /**
     * Same listeners and order as forwardInvoke.
     */
    fun forwardInvokeResponse(invokeMessage: InvokeMessage) {
        for (bridgeInvoke in bridgeInvokes) {
            bridgeInvoke.onInvokeResponse(invokeMessage)
        }
    }

    /**
     * Chained: the page setting rewrites the engine's output, not the raw url. If it returns null,
     * the engine's rewrite stands.
     */
    fun rewriteUrl(url: String): String {
        var rewritingUrl: String = FusionEngine.getInstance().getBusinessSetting().rewriteUrl(url)
        if (fusionBusinessSetting != null) {
            val bizRewritingUrl: String? = fusionBusinessSetting.rewriteUrl(rewritingUrl)
            if (bizRewritingUrl != null) {
                rewritingUrl = bizRewritingUrl
            }
        }
        return rewritingUrl
    }

    /**
     * Base set of script, image, stylesheet and binary types that every instance copies into its
     * ajax MIME set.
     */
    companion object {
        // Shared by all instances; extra MIME types are added to it in isCacheMimeType
        private val defaultMimeType: MutableSet<String> =
            mutableSetOf<String>().apply {
                add("application/javascript")
                add("application/ecmascript")
                add("application/x-ecmascript")
                add("application/x-javascript")
                add("text/ecmascript")
                add("text/javascript")
                add("text/javascript1.0")
                add("text/javascript1.1")
                add("text/javascript1.2")
                add("text/javascript1.3")
                add("text/javascript1.4")
                add("text/javascript1.5")
                add("text/jscript")
                add("text/livescript")
                add("text/x-ecmascript")
                add("text/x-javascript")
                add("image/gif")
                add("image/jpeg")
                add("image/png")
                add("image/bmp")
                add("image/webp")
                add("image/tiff")
                add("image/vnd.microsoft.icon")
                add("image/x-icon")
                add("text/css")
                add("application/octet-stream")
            }
    }
}
