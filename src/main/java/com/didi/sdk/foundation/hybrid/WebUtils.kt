/*
 * Rewrites network URLs and bridge parameter maps: configured keys are dropped or blanked, and
 * "lat"/"lng" are filled in from LocService. One lazily created instance reads two toggles through
 * HybridSpiDepsApi in loadConfig, once at construction and again whenever the params toggle
 * changes. rewriteUrl picks the per-URL config out of the stored JSON by authority and path, then
 * applyUrlParams rebuilds the query. fillBridgeParams applies the bridge lists, which are parsed
 * once per load rather than per call. The companion also sends load and preload reports through
 * ReportApi when a separate Apollo toggle allows them.
 */
package com.didi.sdk.foundation.hybrid

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.URLUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.didi.sdk.business.api.LocService
import com.didi.sdk.foundation.hybrid.model.HybridModel
import com.didi.sdk.foundation.hybrid.model.WebParamHandled
import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.Gson
import hybrid.webview.ReportApi
import kotlin.LazyThreadSafetyMode

class WebUtils private constructor() {
    /**
     * Set only by loadConfig: true when the params toggle is enabled and has an experiment. While
     * false, rewriteUrl returns its input unchanged.
     */
    private var isAllow: Boolean = false
    private var isBridgeAllow: Boolean = false
    /**
     * Raw JSON object whose keys are "authority+path", "authority" or "*", each mapping to an
     * object that Gson reads as WebParamHandled.
     */
    private var webConfig: String? = null

    private var bridgeRemoveConfig: List<String>? = null
    private var LocationConfig: List<String>? = listOf("lat", "lng")

    /**
     * Overwritten by every rewriteUrl call that reaches parseWebConfig, so these lists always
     * reflect the most recent URL.
     */
    private var webRemoveConfig: List<String>? = null
    private var webAddConfig: List<String>? = null
    private var bridgeAddConfig: List<String>? = null

    init {
        // Load the configs now, and reload them whenever the params toggle changes
        loadConfig()
        HybridSpiDepsApi.addToggleListener(DRIVER_H5_PARAMS_CONFIG_KEY) { loadConfig() }
    }

    /**
     * Non-network URLs, including null, and any URL seen while the toggle is off are returned as
     * given.
     */
    fun rewriteUrl(url: String?): String? {
        if (this.isAllow && URLUtil.isNetworkUrl(url)) {
            val configString = this.matchWebConfig(url)
            parseWebConfig(configString)
            return applyUrlParams(this.webRemoveConfig, this.webAddConfig, url)
        }
        return url
    }

    /**
     * An unmatched URL arrives here as the text "null", which Gson parses to null, so both lists
     * become null and applyUrlParams leaves the URL unchanged.
     */
    private fun parseWebConfig(configString: String?) {
        if (!TextUtils.isEmpty(configString)) {
            val gson = Gson()
            val paramHandled = gson.fromJson(configString, WebParamHandled::class.java)
            this.webRemoveConfig = paramHandled?.removeKeys()
            this.webAddConfig = paramHandled?.addKeys()
        }
    }


    private fun parseBridgeConfig(configString: String?) {
        if (!TextUtils.isEmpty(configString)) {
            val gson = Gson()
            val paramHandled = gson.fromJson(configString, WebParamHandled::class.java)
            this.bridgeRemoveConfig = paramHandled?.removeKeys()
            this.bridgeAddConfig = paramHandled?.addKeys()
        }
    }

    // Returns the config entry whose key matches the url, trying the most specific key first
    private fun matchWebConfig(url: String?): String {
        var matchedConfig: JSONObject? = null
        // Malformed JSON is treated the same as no config.
        val configResults = try {
            JSON.parseObject(this.webConfig)
        } catch (ex: Exception) {
            null
        }

        if (configResults != null) {
            val uri = Uri.parse(url)

            val uriMatchedKeys = buildUriKeys(uri)
            var findKey = ""
            for (uriMatched in uriMatchedKeys) {

                // Only exact key equality counts. The outer loop stops at the first candidate that
                // matched, so "host/path" outranks "host", which outranks "*".
                for (configKey in configResults.keys) {
                    if (uriMatched == configKey) {
                        findKey = configKey
                    }
                }
                if (findKey != null && findKey.isNotEmpty()) {
                    break
                }
            }

            matchedConfig = configResults[findKey] as? JSONObject
        }

        return matchedConfig.toString()

    }

    // Candidate keys: authority with path, authority only, then the wildcard
    private fun buildUriKeys(uri: Uri): ArrayList<String?> {
        val keys = ArrayList<String?>()
        keys.add(uri.authority + uri.path)
        keys.add(uri.authority)
        keys.add("*")

        return keys
    }


    private fun loadConfig() {
        val store = HybridSpiDepsApi
        // takeIf turns a disabled toggle into null, so a disabled toggle and a missing experiment
        // both clear the allow flag.
        val experimentRet = store.getToggle(DRIVER_H5_PARAMS_CONFIG_KEY).takeIf {
            it.isEnabled()
        }
        val experiment = experimentRet?.experiment()

        if (experimentRet == null || experiment == null) {
            this.isAllow = false
        } else {
            this.isAllow = true
            // When the toggle is off, the previous webConfig stays stored but is ignored because
            // isAllow is false.
            this.webConfig = experiment.getString(DRIVER_H5_PARAMS_REPORT_KEY_CONFIG, "{}") ?: ""
        }

        val bridgeRet = store.getToggle(DRIVER_H5_PARAMS_CONFIG_HANDSHARE_KEY).takeIf {
            it.isEnabled()
        }

        val experimentBridge = bridgeRet?.experiment()


        if (bridgeRet == null || experimentBridge == null) {
            this.isBridgeAllow = false
        } else {
            this.isBridgeAllow = true
            // Both toggles read the same "config" parameter name, each from its own experiment.
            val b = experimentBridge.getString(DRIVER_H5_PARAMS_REPORT_KEY_CONFIG, "{}") ?: ""

            this.parseBridgeConfig(b)
        }
    }

    /**
     * Mutates and returns the same map the caller passed in.
     */
    fun fillBridgeParams(params: HashMap<String, Any?>): HashMap<String, Any?> {

        if (this.isBridgeAllow) {
            this.bridgeRemoveConfig?.forEach { it ->
                if (params.containsKey(it)) {
                    // Removed keys stay in the map and are blanked instead: 0 for Int, Float and
                    // Double values, "" for strings, and null for anything else.
                    params[it] = when (params[it]) {
                        is Int -> 0
                        is String -> ""
                        is Float -> 0
                        is Double -> 0
                        else -> null
                    }
                }
            }

            // Unlike the URL path, location values here overwrite existing entries and are stored
            // as strings, for example params["lat"] = "39.9".
            if (this.bridgeAddConfig != null && bridgeAddConfig!!.isNotEmpty()) {
                this.bridgeAddConfig?.forEach { it ->
                    val gpsInfo = when (it) {
                        "lat" -> LocService.instance().latitude()
                        "lng" -> LocService.instance().longitude()
                        else -> null
                    }
                    if (gpsInfo != null) {
                        params[it] = gpsInfo.toString()
                    }
                }

            }
        }

        return params
    }

    companion object {
        private const val DRIVER_H5_PARAMS_CONFIG_KEY =
            "hhdriver_h5_params_config"

        private const val DRIVER_H5_PARAMS_CONFIG_HANDSHARE_KEY =
            "hhdriver_h5_bridge_params"
        private const val DRIVER_H5_PARAMS_REPORT_KEY_CONFIG = "config"

        @JvmStatic
        val instance: WebUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WebUtils()
        }

        //上报是否请求H5
        @JvmStatic
        fun reportRequest(url: String?) = reportCommonParams(url, H5_HAS_LOAD)

        //上报h5远程是否预下载
        @JvmStatic
        fun reportPreLoad(url: String?) = reportCommonParams(url, H5_PRE_LOAD)

        private const val H5_PRE_LOAD = 0
        private const val H5_HAS_LOAD = 1

        // Without uris, reporting is skipped on Xiaomi devices running Android 9
        @JvmStatic
        fun shouldReport(uris: Array<Uri>?): Boolean {
            // && binds before ||, so a non-empty array always allows reporting, and a null or
            // empty one blocks it only on Xiaomi devices with SDK 28.
            return uris != null && !uris.isEmpty() || !isXiaomiAndroid9()
        }

        private fun isXiaomiAndroid9(): Boolean {
            return Build.VERSION.SDK_INT == 28 && "Xiaomi" == Build.BRAND
        }

        // Drops the configured query parameters and appends missing location ones
        private fun applyUrlParams(
            removeConfig: List<String>?,
            addConfig: List<String>?,
            url: String?
        ): String? {
            val parsedUri = runCatching {
                Uri.parse(url)
            }.getOrNull() ?: return url
            // Null config lists are treated as empty, so with nothing to remove or add only the
            // builder round trip changes the URL.
            val removeKeys = (removeConfig ?: listOf()).toMutableList()
            val addKeys = (addConfig ?: listOf()).toMutableList()
            var builder = parsedUri.buildUpon()
            if (removeKeys.isNotEmpty()) {
                val queryNames = parsedUri.queryParameterNames
                // The query is rebuilt from the distinct names using getQueryParameter, which
                // keeps only the first value. For ?x=1&token=t&x=2 with "token" removed, the
                // result is ?x=1.
                builder = builder.clearQuery()
                queryNames.forEach { key ->
                    if (!removeKeys.contains(key)) {
                        builder.appendQueryParameter(key, parsedUri.getQueryParameter(key))
                    }
                }
            }

            if (addKeys.isNotEmpty()) {
                // Presence is checked against the original URL, not the rebuilt one. A key that is
                // both removed and already present therefore ends up absent, and only keys missing
                // from the start are added.
                addKeys.distinct().forEach { key ->
                    if (parsedUri.queryParameterNames.firstOrNull {
                            it == key
                        } == null) {
                        val gpsInfo = when (key) {
                            "lat" -> LocService.instance().latitude()
                            "lng" -> LocService.instance().longitude()
                            else -> null
                        }
                        // A key other than "lat" or "lng", or a null location value, adds nothing.
                        if (gpsInfo != null) {
                            builder.appendQueryParameter(key, gpsInfo.toString())
                        }
                    }
                }
            }

            return builder.build().toString()
        }

        @JvmStatic
        private fun reportCommonParams(urlStr: String?, h5State: Int) {
            // Reports only when the Apollo toggle exists, allows the call, and the URL is a
            // network URL. h5State is 1 from reportRequest and 0 from reportPreLoad.
            val experiment = Apollo.getToggle("hhdriver_h5_common_params_report")
                ?.takeIf {
                    it.allow() && URLUtil.isNetworkUrl(urlStr)
                } ?: return
            urlStr ?: return
            val url = Uri.parse(urlStr)
            ReportApi.report(
                h5State,
                url.host,
                url.path,
                HybridModel.urlParams(urlStr)
            )
        }


    }

}
