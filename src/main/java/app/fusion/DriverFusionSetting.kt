/*
 * Supplies the driver app's answers to the hybrid engine's page settings. The user agent combines
 * the package name and version code, and every load carries a channel header. URLs pass through
 * WebUtils for rewriting and reporting, and page performance JSON is flattened into an analytics
 * event.
 */
package app.fusion

import android.content.Context
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.foundation.hybrid.WebUtils
import com.didichuxing.omega.sdk.Omega
import fusion.constants.FUSION_WEB_PERFORMANCE_EVENT
import org.json.JSONObject

/**
 * The driver app's part of every web page's settings: its name and version in the user agent,
 * its channel as a header, H5 URLs rewritten and reported by WebUtils, and page performance sent
 * to Omega.
 */
class DriverFusionSetting : FusionBusinessSetting {

    /** The app handles no URLs itself; the engine hands other schemes to the system. */
    override fun shouldInterceptUrl(context: Context, url: String): Boolean = false

    override fun getUserAgent(): String? {
        val config = AppConfigProvider.getInstance()
        // Example: package "a.b" with version code 12 gives "a.b/12".
        return config.getPackageName() + "/" + config.getVersionCode()
    }

    /**
     * A single header, whose value is whatever channel the config reports.
     */
    override fun getHeaders(): Map<String, String>? =
        mapOf("channel" to AppConfigProvider.getInstance().getChannel())

    /** Each page load is reported (when its toggle allows) with the URL as rewritten. */
    override fun rewriteUrl(url: String): String? =
        WebUtils.instance.rewriteUrl(url).also { WebUtils.reportRequest(it) }

    override fun reportPerformance(url: String, performance: JSONObject) {
        val attrs = HashMap<String, Any?>()
        // Every top-level key of the performance JSON becomes an attribute; a key named "url" is
        // overwritten by the page URL on the next line.
        performance.keys().forEach { attrs[it] = performance.opt(it) }
        attrs["url"] = url
        Omega.trackEvent(FUSION_WEB_PERFORMANCE_EVENT, attrs)
    }
}
