package app.fusion

import android.content.Context
import org.json.JSONObject

/**
 * What a business adds to the engine's page settings; null answers add nothing.
 */
interface FusionBusinessSetting {
    /** Whether the business handles [url] itself instead of the page loading it. */
    fun eighteeneoynevscf(context: Context, url: String): Boolean

    /** Text appended to the user agent. */
    fun eighteenpwvvtge(): String?

    /** Headers sent with page loads. */
    fun eighteensjfwlsx(): Map<String, String>?

    /** Rewrites a page URL before it loads. */
    fun eighteenqwmkebf(url: String): String?

    fun reportPerformance(url: String, performance: JSONObject)
}
