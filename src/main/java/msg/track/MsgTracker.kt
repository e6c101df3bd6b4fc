/*
 * Sends a message item event to the shared Tracker under a prefixed event id.
 */
package msg.track

import com.didi.sdk.business.api.Tracker
import ni0.StaticMethod

object MsgTracker {
    private const val EVENT_ID_PREFIX = "hh_"

    /**
     * 上报消息 item 埋点
     *
     * @param page 消息项所在的 page
     * @param statisticsContent 统计内容
     */
    @StaticMethod
    fun trackMsgItem(page: String?, statisticsContent: String?) {
        // Null arguments are left out of the map rather than sent as null values; the event id
        // becomes "hh_msg_item_sw".
        val params: MutableMap<String, String?> = HashMap()
        page?.let { params["page"] = it }
        statisticsContent?.let { params["statistics_content"] = it }
        Tracker.getInstance().track(EVENT_ID_PREFIX + "msg_item_sw", params)
    }
}
