/*
 * Sends the voice assistant card switch event to the tracker.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.Tracker
import kotlin.jvm.JvmStatic

class VoiceAssistantOmegaUtil {

    companion object {

        @JvmStatic
        fun trackCardSwitch(orderId: String?) {
            Tracker.getInstance().trackEvent("hh_voice_assistant_card_sw", mutableMapOf<String, Any>().apply {
                // A null orderId leaves the map empty instead of putting a null value in it.
                orderId?.let { this["order_id"] = it }
            })
        }

    }

}
