/*
 * A single process-wide engine holds the engine-level defaults that every page reads. init must
 * run first: until it does, getContext returns null, the channel is empty and there is no app
 * business setting. export registers a bridge module by name and getExportModule looks it up, both
 * locked on the same map, so registration and lookup may run on different threads. A later export
 * under a name replaces the class registered earlier under it. The setting objects, the loader and
 * the invoke logger are created once with the engine, and their getters always return those same
 * instances.
 */
package com.didi.onehybrid

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.URLUtil
import app.fusion.FusionBusinessSetting
import app.misc.PreloadSettings
import app.resourcecache.Interceptor2
import com.didi.onehybrid.business.function.cache.resourceintercept.OfflineBundleInterceptor
import com.didi.onehybrid.business.function.cache.resourceintercept.ResourceInterceptGroup
import com.didi.onehybrid.jsbridge.InvokeMessage
import fusion.constants.FUSION_UA
import fusion.constants.VERSION
import app.upload.MimeTypes
import webview.HybridView

/**
 * The web container engine: its own settings, which each page's FusionSettingSupervisor merges
 * with the business ones, the resource loader, and the bridge modules pages may call.
 */
class FusionEngine private constructor() {
    private var context: Context? = null
    private var channel: String = ""
    private val resourceSetting = SystemResourceSetting()
    private val businessSetting = SystemBusinessSetting()
    private val offlineSetting = SystemOfflineSetting()
    private val resourceLoader = ResourceLoader()
    /**
     * A LinkedHashMap keeps modules in registration order; each name maps to one class.
     */
    private val modules = LinkedHashMap<String, Class<out BaseHybridModule>>()

    /** The app's business setting, given to every page the container opens. */
    var appBusinessSetting: FusionBusinessSetting? = null
        private set

    private val invokeLogger = object : BridgeInvokeListener {
        override fun onInvoke(invokeMessage: InvokeMessage) {
            Log.d(TAG, "invoke $invokeMessage")
        }

        override fun onInvokeResponse(invokeMessage: InvokeMessage) {
            Log.d(TAG, "answer $invokeMessage")
        }
    }

    fun getContext(): Context? = context

    fun getBridgeInvokeListener(): BridgeInvokeListener = invokeLogger

    fun getResourceSetting(): SystemResourceSetting = resourceSetting

    fun getBusinessSetting(): SystemBusinessSetting = businessSetting

    fun getOfflineSetting(): SystemOfflineSetting = offlineSetting

    fun getResourceLoader(): ResourceLoader = resourceLoader

    fun getExportModule(name: String): Class<out BaseHybridModule>? = synchronized(modules) { modules[name] }

    /** The engine's resource-cache setting. */
    class SystemResourceSetting {
        /**
         * Lazy, so the interceptor group and its four interceptors are built on the first request
         * that needs them.
         */
        private val offlineInterceptor: Interceptor2 by lazy { ResourceInterceptGroup() }

        fun getResourceInterceptor(): Interceptor2 = offlineInterceptor

        /** Static resources (those whose URL names a file type) of http(s) pages, while offline is on. */
        fun shouldInterceptRequest(view: HybridView?, url: String?): Boolean =
            isOfflineEnabled() && URLUtil.isNetworkUrl(url) && MimeTypes.getMimeType(url) != MimeTypes.MIME_OCTET_STREAM

        fun getOfflineMimeTypes(): Set<String> = setOf("text/html", "text/css", "application/javascript")

        fun getAjaxMimeTypes(): Set<String> = setOf("application/json")

        fun isOfflineEnabled(): Boolean = PreloadSettings.isOfflineEnabled()
    }

    /** The engine's page setting. */
    class SystemBusinessSetting {
        /** Hands URLs that are not web pages (tel:, sms:, app schemes) to the system. */
        fun shouldInterceptUrl(context: Context, url: String): Boolean {
            // A URL without a scheme returns false and is left to the WebView; lowercasing makes
            // "HTTPS" count as a web scheme.
            val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
            if (scheme in WEB_SCHEMES) return false
            // For example, "tel:123" has the non-web scheme tel, so it is opened in whichever app
            // handles it and the method returns true.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Starting an activity from a non-Activity context needs NEW_TASK, or startActivity
            // throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return try {
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                Log.w(TAG, "no app for $url")
                // Still returns true, so a URL that no app can open is consumed rather than passed
                // to the WebView.
                true
            }
        }

        fun getUserAgent(): String = FUSION_UA

        /**
         * Returns a new empty map on every call, so callers may add headers without affecting each
         * other.
         */
        fun getHeaders(): MutableMap<String, String> = HashMap()

        fun rewriteUrl(url: String): String = url.trim()
    }

    /** The engine's offline-bundle setting and SDK identity. */
    inner class SystemOfflineSetting {
        /**
         * Lazy, so the bundle interceptor is only built when first asked for.
         */
        private val bundleInterceptor: Interceptor2 by lazy { OfflineBundleInterceptor() }

        fun getOfflineBundleInterceptor(): Interceptor2 = bundleInterceptor

        fun isAllowedUrl(url: String): Boolean = URLUtil.isNetworkUrl(url)

        /**
         * The UA is split at its first '/': for "Sdk/1.2" the name is "Sdk" and the version is
         * "1.2", and without a '/' both return the whole string.
         */
        fun getSdkVersionName(): String = FUSION_UA.substringAfter('/')

        fun getSdkName(): String = FUSION_UA.substringBefore('/')

        fun getVersionCode(): Int = VERSION

        /**
         * Read from the outer engine at call time, which is why this class is inner; it returns ""
         * until init sets the channel.
         */
        fun getChannel(): String = channel
    }

    companion object {
        private const val TAG = "FusionEngine"
        private val WEB_SCHEMES = setOf("http", "https", "file", "about", "data", "javascript")
        /**
         * Eager singleton, so getInstance never returns null, even before init.
         */
        private val instance = FusionEngine()

        @JvmStatic
        fun getInstance(): FusionEngine = instance

        @JvmStatic
        fun init(context: Context, businessSetting: FusionBusinessSetting?, channel: String) {
            // The application context is kept whenever there is one, so the engine does not hold a
            // caller's Activity; a later init call overwrites all three values.
            instance.context = context.applicationContext ?: context
            instance.appBusinessSetting = businessSetting
            instance.channel = channel
        }

        /** Lets pages call [module] by [name]. */
        @JvmStatic
        fun export(name: String, module: Class<out BaseHybridModule>) {
            synchronized(instance.modules) { instance.modules[name] = module }
        }
    }
}
