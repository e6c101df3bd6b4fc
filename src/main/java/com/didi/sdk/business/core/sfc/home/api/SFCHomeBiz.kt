/*
 * Sends every ride-sharing home request through one helper, post, which targets ReqEnv's default
 * host, uses POST and asks for callbacks on the main thread. Each public method only picks the api
 * name and its parameters, then returns whatever NetRequestManager.request returns.
 * SFCHomeViewModel and SFCMatchOrderListViewModel call these methods and pass their own callback
 * objects.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * 顺风车首页相关请求，全部为 POST，回调在主线程
 */
object SFCHomeBiz {

    /** Also the order-serving requests' POST (RequestHttpBiz). */
    internal fun <T> post(api: String, params: Map<String, Any?>, callback: NetRequestCallback<T>?): Any? {
        val builder = NetParam.Builder()
            .host(ReqEnv.getInstance().defaultHost())
            .api(api)
            .requestType(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
        // Every entry, including one with a null value, is handed to param under its key, and an
        // empty map adds none; for example getIndex("1", cb) posts city_id=1 to dGetSfcIndex.
        params.forEach { (k, v) -> builder.param(k, v) }
        return NetRequestManager.getInstance().request(builder.build(), callback)
    }

    fun getIndex(cityId: String?, callback: NetRequestCallback<SFCIndexResponse?>) =
        post("dGetSfcIndex", mapOf("city_id" to cityId), callback)

    fun getActs(cityId: String?, callback: NetRequestCallback<SFCActResponse?>) =
        post("dGetSfcActs", mapOf("city_id" to cityId), callback)

    fun getTravelList(callback: NetRequestCallback<SFCTravelResponse?>) =
        post("dGetTravelList", emptyMap(), callback)

    fun publishTravel(params: Map<String, Any?>, callback: NetRequestCallback<SFCPublishTravelResponse?>) =
        post("dPublishTravel", params, callback)

    /**
     * travelId and oid must be non-null, unlike the city ids, which may be null.
     */
    fun checkTravelStatus(travelId: String, callback: NetRequestCallback<CheckTravelStatusResponse>) =
        post("dCheckTravelStatus", mapOf("travel_id" to travelId), callback)

    fun checkStriveOrder(oid: String, callback: NetRequestCallback<BaseNetResponse>) =
        post("dCheckStriveOrder", mapOf("oid" to oid), callback)

    fun getBusinessArea(cityId: String?, callback: NetRequestCallback<SFCBusinessAreaResponse>) =
        post("dGetBusinessArea", mapOf("city_id" to cityId), callback)

    fun getDestCounty(cityId: String?, callback: NetRequestCallback<SFCDestCountyResponse>) =
        post("dGetDestCounty", mapOf("city_id" to cityId), callback)

    /**
     * listType goes in as an Int under list_type; SFCMatchOrderListViewModel pairs each result
     * with the same value.
     */
    fun getOrderList(listType: Int, callback: NetRequestCallback<SFCOrderResponse>) =
        post("dGetSfcOrderList", mapOf("list_type" to listType), callback)
}
