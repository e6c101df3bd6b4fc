/*
 * Sends tracking events through the shared Tracker: a scene report carrying the scene number and
 * optional params, and a login event without data.
 */
package app.prefs

import com.didi.sdk.business.api.Tracker

class TechReporter {

    companion object {

        @JvmStatic
        fun reportScene(scene: Int, params: String? = null) {
            // A null params still goes into the map under its key.
            val data = mapOf("scene" to scene, "params" to params)
            Tracker.getInstance().run {
                this.trackEvent("tech_kickoff_report", data)
            }
        }

        @JvmStatic
        fun reportLogin() {
            Tracker.getInstance().trackEvent("hh_driver_login_en")
        }

    }
}
