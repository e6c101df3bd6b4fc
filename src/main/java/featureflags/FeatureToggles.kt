package featureflags

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject

object FeatureToggles {
    fun isEnabled(switchKey: String): Boolean {
        return Apollo.getToggle(switchKey).allow()
    }

    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        val param = Apollo.getToggle(switchKey).experiment()
        // Without an experiment, the caller's default is returned unchanged.
        if (param != null) {
            return param.getParam(key, defaultValue)
        }
        return defaultValue
    }

    /** Returns the "params" object of the toggle's experiment, or an empty object when there is none. */
    fun getToggleParams(apolloKey: String?): JSONObject? {
        val toggle = Apollo.getToggle(apolloKey)
        val json = toggle.experiment()
        // An experiment without a "params" object still yields null, so callers must handle null.
        return if (json == null) JSONObject() else json.toJson().optJSONObject("params")
    }
}
