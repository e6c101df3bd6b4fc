/*
 * Reports the outcome of a walking-navigation request to Omega analytics. The entrance scene picks
 * the event name, and for two waiting scenes it also picks a page_id, while status carries one of
 * the STATUS codes.
 */
package caltevel

import com.didichuxing.omega.sdk.Omega

import java.util.HashMap

/**
 * Desc : 导航相关的打点
 */
object NavigationEventTracker {

    //定位失败
    const val STATUS_LOCATION_FAILED = 1
    //超上限
    const val STATUS_OVER_DISTANCE_LIMIT = 2
    //服务端返回失败
    const val STATUS_REQUEST_FAILED = 3
    //直线
    const val STATUS_RESULT_STRAIGHT_LINE = 4
    //曲线
    const val STATUS_RESULT_CURVE = 5
    //无路线
    const val STATUS_NO_RESULT = 6


    fun trackNavigation(orderId: String?, status: Int, entranceSence: String) {
        //status 1:定位失败 2:超上限 3:服务端返回失败 4:直线 5:曲线
        val params = HashMap<String, Any>()
        // orderId is left out when it is null, empty or whitespace-only.
        if (!orderId.isNullOrBlank()) {
            params["orderId"] = orderId
        }
        params["status"] = status
        // Any unrecognized scene falls back to the same event name as call_wait and wait_pick.
        val map = when (entranceSence) {
            "call_wait" -> "map_walk_navigation_sw"                 //待呼
            "wait_pick" -> "map_walk_navigation_sw"                 //待接
            "on_trip" -> "map_dropoff_walk_navigation_sw"           //进行中
            "order_end" -> "map_finish_walk_navigation_sw"          //行程结束
            else -> "map_walk_navigation_sw"
        }
        // Scenes other than wait_pick and call_wait send no page_id.
        when (entranceSence) {
            "wait_pick" -> {
                params["page_id"] = "pickwait"
            }
            "call_wait" -> {
                params["page_id"] = "callwait"
            }
        }
        Omega.trackEvent(map, params)
    }
}
