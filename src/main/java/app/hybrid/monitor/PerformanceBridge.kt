/*
 * Exposes cache and preload status to page JavaScript and reports page-load timings. The getters
 * answer from the shared FusionRuntimeInfo: the offline mode comes from the allowed-URL check and
 * the cache hit count, and the preload results are gated by a remote toggle. sendPerformance takes
 * the browser's navigation timing JSON and stores the derived phases in the shared RenderInfo. It
 * adds runtime fields and report extras to the same JSON, passes it to
 * FusionSettingSupervisor.reportPerformance, and then clears the extras so that each set is sent
 * only once.
 */
package app.hybrid.monitor

import android.text.TextUtils
import android.webkit.JavascriptInterface
import app.fusion.FusionSettingSupervisor
import app.logging2.Logger2
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.model.RenderInfo
import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every method reads the runtime info and the setting supervisor, and sendPerformance also writes
 * into the RenderInfo and the report extras that the runtime info exposes.
 */
class PerformanceBridge : Any {
    private val tag: String = "PerformanceModule"
    private val gson: Gson = Gson()
    private val fusionRuntimeInfo: FusionRuntimeInfo
    private val fusionSettingSupervisor: FusionSettingSupervisor

    constructor(fusionRuntimeInfo: FusionRuntimeInfo, fusionSettingSupervisor: FusionSettingSupervisor) {
        this.fusionRuntimeInfo = fusionRuntimeInfo
        this.fusionSettingSupervisor = fusionSettingSupervisor
    }

    @JavascriptInterface
    fun getOffMode(): Int {
        // Returns 0 for a URL that is not allowed. Otherwise it returns 1 when getCacheHitCount() is
        // above zero and 2 when it is not, the same rule used for fk_is_offline.
        if (!this.fusionSettingSupervisor.isAllowedUrl(
                fusionRuntimeInfo.getRenderInfo().url
            )
        ) return 0
        return if (fusionRuntimeInfo.getCacheHitCount().get() > 0) 1 else 2
    }

    @JavascriptInterface
    fun getPreloadHitResult(): String {
        // The result stays an empty JSON array unless the toggle allows it, its cache_hit
        // parameter equals 1 and the hit list is non-empty; any exception also keeps the empty
        // array.
        var preloadHitResult = "[]"
        try {
            val toggle = Apollo.getToggle("fusion_preloader_enable_cache_statistics")
            if (toggle.allow() && toggle.experiment()
                    .getParam("cache_hit", 0) == 1 && !fusionRuntimeInfo.getPreloadHits().isNullOrEmpty()
            ) preloadHitResult = gson.toJson(fusionRuntimeInfo.getPreloadHits())
        } catch (ignore: Exception) {
        }
        return preloadHitResult
    }

    @JavascriptInterface
    fun getUrlPreloadMode(): Int {
        var urlPreloadMode = 0
        try {
            if (TextUtils.isEmpty(fusionRuntimeInfo.getRenderInfo().url)) return 0

            // Mode 1 needs more than one preload hit, so a list of size 2 gives 1, while a single
            // hit gives 0, the same as an empty list or an exception.
            urlPreloadMode = if (fusionRuntimeInfo.getPreloadHits().size > 1) {
                1
            } else {
                0
            }
        } catch (ignore: Exception) {
        }
        return urlPreloadMode
    }

    @JavascriptInterface
    fun sendPerformance(url: String, result: String, fcp: String, timeOrigin: Long) {
        Logger2.debug(tag, "url is  " + url)
        try {
            // Keys missing from result read as 0 through optLong. A malformed result or fcp string
            // jumps to the catch below, so nothing is reported.
            val jsonObject: JSONObject = JSONObject(result)
            Logger2.debug(
                tag, jsonObject.toString()
            )
            val renderInfo: RenderInfo = fusionRuntimeInfo.getRenderInfo()
            val navigationStart: Long = jsonObject.optLong("navigationStart")
            val redirectStart: Long = jsonObject.optLong("redirectStart")
            val redirectEnd: Long = jsonObject.optLong("redirectEnd")
            val fetchStart: Long = jsonObject.optLong("fetchStart")
            val domainLookupStart: Long = jsonObject.optLong("domainLookupStart")
            val domainLookupEnd: Long = jsonObject.optLong("domainLookupEnd")
            val connectStart: Long = jsonObject.optLong("connectStart")
            val connectEnd: Long = jsonObject.optLong("connectEnd")
            val requestStart: Long = jsonObject.optLong("requestStart")
            val responseStart: Long = jsonObject.optLong("responseStart")
            val responseEnd: Long = jsonObject.optLong("responseEnd")
            val domLoading: Long = jsonObject.optLong("domLoading")
            val domComplete: Long = jsonObject.optLong("domComplete")
            val domInteractive: Long = jsonObject.optLong("domInteractive")
            val domContentLoadedEventEnd: Long =
                jsonObject.optLong("domContentLoadedEventEnd")
            val loadEventStart: Long = jsonObject.optLong("loadEventStart")
            val loadEventEnd: Long = jsonObject.optLong("loadEventEnd")
            // Each phase is the difference of two timestamps. For example, navigationStart 1000
            // and domainLookupStart 1012 give 12. A key missing from the JSON counts as 0, so the
            // difference becomes either a raw timestamp or a negative value.
            renderInfo.setStartToLookup(
                domainLookupStart - navigationStart
            )
            renderInfo.setDns(
                domainLookupEnd - domainLookupStart
            )
            renderInfo.setTcp(connectEnd - connectStart)
            renderInfo.setFirstByte(responseStart - requestStart)
            renderInfo.setResponse(responseEnd - responseStart)
            renderInfo.setDomParse(domInteractive - responseEnd)
            renderInfo.setDomContentLoaded(domContentLoadedEventEnd - domInteractive)
            renderInfo.setLoadWait(loadEventStart - domContentLoadedEventEnd)
            renderInfo.setDomReady(domContentLoadedEventEnd - navigationStart)
            renderInfo.setLoadTotal(loadEventStart - fetchStart)
            val map: MutableMap<String?, Any?> = HashMap()
            map.put("fk_url", url)
            val isAllowed: Boolean = fusionSettingSupervisor.isAllowedUrl(url)
            // At most one of offline and online is non-zero. An allowed URL with hit count 3 gives
            // offline 1, the same URL with hit count 0 gives online 2, and a URL that is not
            // allowed gives 0 for both.
            val offline =
                if (isAllowed && fusionRuntimeInfo.getCacheHitCount().get() > 0) 1 else 0
            val online = if (isAllowed && fusionRuntimeInfo.getCacheHitCount().get() <= 0) 2 else 0
            map.put("fk_is_offline", if (offline > 0) offline else online)
            map.put("fk_load_total", renderInfo.getLoadTotal())
            map.put("fk_redirect", redirectEnd - redirectStart)
            map.put("fk_cache", domainLookupStart - fetchStart)
            map.put("fk_dns", renderInfo.getDns())
            map.put("fk_tcp", renderInfo.getTcp())
            map.put("fk_first_byte", renderInfo.getFirstByte())
            map.put("fk_response", renderInfo.getResponse())
            map.put("fk_dom_total", domComplete - domLoading)
            map.put("fk_load_event", loadEventEnd - loadEventStart)
            map.put("fk_hit_count", fusionRuntimeInfo.getCacheHitCount().get())
            Logger2.debug(tag, "track args " + map)
            // The first contentful paint time is the startTime of the first entry in the fcp
            // array. It stays -1 when the array is empty, when its first item is not an object, or
            // when startTime is absent.
            var fcp_t: Long = -1
            val jsonArray: JSONArray = JSONArray(fcp)
            val jsonObject1: JSONObject? = jsonArray.optJSONObject(0)
            if (jsonObject1 != null) {
                fcp_t = jsonObject1.optLong("startTime", -1)
            }
            jsonObject.put("fcp_t", fcp_t)
            jsonObject.put("is_offline", if (offline > 0) offline else online)
            jsonObject.put("hit_count", fusionRuntimeInfo.getCacheHitCount().get())
            jsonObject.put("timeOrigin", timeOrigin)
            jsonObject.put("pageOnCreateTime", fusionRuntimeInfo.getRenderInfo().pageOnCreateTime)
            jsonObject.put("webviewCreateTime", fusionRuntimeInfo.getRenderInfo().webViewCreateTime)
            jsonObject.put("assemblerInitTime", fusionRuntimeInfo.getRenderInfo().assemblerInitTime)
            jsonObject.put("wv_init_start_t", fusionRuntimeInfo.getRenderInfo().webViewInitStartTime)
            jsonObject.put("wv_loadrequest_start_t", fusionRuntimeInfo.getRenderInfo().loadRequestStartTime)

            // put replaces existing values, so an extra with the same name as a timing or runtime
            // key overwrites that key in the reported object.
            for (entry in fusionRuntimeInfo.getReportExtras().entries) {
                jsonObject.put(entry.key, entry.value)
            }
            fusionSettingSupervisor.reportPerformance(url, jsonObject)

            // 上报后清空
            fusionRuntimeInfo.getReportExtras().clear()
            Logger2.debug(
                tag,
                fusionRuntimeInfo.getRenderInfo().toString() + " offline is " + (if (offline > 0) offline else online)
            )
        } catch (throwable: Throwable) {
            // A failure anywhere in the method only prints the stack trace. If the failure comes
            // before reportPerformance, nothing is sent and the report extras are not cleared.
            throwable.printStackTrace()
        }
    }
}
