package app.fusion

import android.content.Context
import org.json.JSONObject

/**
 * What a business adds to the engine's page settings; null answers add nothing.
 */
interface FusionBusinessSetting {
    /** Whether the business handles [url] itself instead of the page loading it. */
    fun shouldInterceptUrl(context: Context, url: String): Boolean

    /** Text appended to the user agent. */
    fun getUserAgent(): String?

    /** Headers sent with page loads. */
    fun getHeaders(): Map<String, String>?

    /** Rewrites a page URL before it loads. */
    fun rewriteUrl(url: String): String?

    fun reportPerformance(url: String, performance: JSONObject)
}
