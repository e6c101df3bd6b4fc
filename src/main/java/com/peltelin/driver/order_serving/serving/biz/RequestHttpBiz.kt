package com.peltelin.driver.order_serving.serving.biz

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * 服务中订单的请求，均为 POST，回调在主线程
 */
class RequestHttpBiz {

    /** 顺风车行程的路线规划，带上当前服务中的订单 */
    fun queryRoutePlan(travelId: String, callback: NetRequestCallback<QueryRoutePlanningResponse>?): Any? =
        SFCHomeBiz.post("dQueryRoutePlanning", mapOf(
            "travel_id" to travelId,
            "oid" to OrderCache.getInstance().getCurrentOrder()?.mOrderId
        ), callback)

    /** 到达上车点申请 */
    fun <T : BaseNetResponse> applyArrived(oid: String?, callback: NetRequestCallback<T>?): Any? =
        SFCHomeBiz.post("dApplyArrived", mapOf("oid" to oid), callback)
}
