package branolor

import com.didi.sdk.business.api.EventTracker
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog

class ApolloLogBridge {

    companion object {

        /** Sends the log's entries as the parameters of an "apollo_log" event. */
        @JvmStatic
        fun reportLog(log: ApolloLog) {
            val params = HashMap<String, Any>()
            val source = log.entries
            // A null or empty source still sends the event, with an empty parameter map.
            if (!source.isNullOrEmpty()) {
                for (entry in source) {
                    val k = entry!!.key
                    val v = entry.value
                    // A null key or value in any entry throws NullPointerException, so no event is
                    // sent.
                    params[k!!] = v!!
                }
            }
            EventTracker.getInstance().trackEvent("apollo_log", "", params)
        }

        /** Sends an "apollo_error" event when both parts of the error log are present. */
        @JvmStatic
        fun reportError(log: ApolloErrorLog) {
            val key = log.key
            val durationStr = log.duration
            // If either part is null, the event is dropped without notice, unlike reportLog.
            if (key != null && durationStr != null) {
                val params = HashMap<String, Any>()
                params[key] = durationStr
                EventTracker.getInstance().trackEvent(
                    "apollo_error",
                    "",
                    params
                )
            }
        }
    }
}
