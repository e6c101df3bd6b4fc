/*
 * Response body of the route planning request; both data and its list may be null.
 */
package com.peltelin.driver.order_serving.carpool.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 路线规划接口返回，data.list 为按顺序排列的途经单
 */
class QueryRoutePlanningResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var list: MutableList<NRoutePlanData>? = null
    }
}
