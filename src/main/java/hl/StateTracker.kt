/*
 * Sends state-detection exposure and click events through Tracker with the list source, the item
 * id and, for clicks, the tapped text.
 */
package hl

import com.didi.sdk.business.api.Tracker

/**
 * 状态检测埋点：条目曝光与点击。source: 0 the refuse-state list, 1 the detection list.
 */
object StateTracker {
    private const val EVENT_SHOW = "hh_state_detection_item_sw"
    private const val EVENT_CLICK = "hh_state_detection_item_ck"

    @JvmStatic
    fun trackShow(source: Int, id: Int) {
        Tracker.getInstance().track(EVENT_SHOW, mapOf("source" to source, "id" to id))
    }

    @JvmStatic
    fun trackClick(source: Int, id: Int, text: String) {
        // For example, trackClick(1, 7, "go") sends source 1, id 7 and text "go".
        Tracker.getInstance().track(EVENT_CLICK, mapOf("source" to source, "id" to id, "text" to text))
    }
}
