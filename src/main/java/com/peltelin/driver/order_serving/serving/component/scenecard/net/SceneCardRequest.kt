/*
 * Sends the dGetSceneCard request for one order as a POST, with the current token, the order id
 * and the city id, and gives the parsed SceneCardResponse to the caller's callback.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

class SceneCardRequest {

    /**
     * The token and city id are read at the moment of the call, and a null orderId is passed to
     * addParam unchanged. The request asks for ThreadType.MAIN. Whatever doRequest returns is
     * handed back to the caller.
     */
    fun requestSceneCard(orderId: String?, callback: NetRequestCallback<SceneCardResponse>): Any? {
        val param = NetParam.Builder()
            .setToken(ReqEnv.instance.getToken())
            .setMethod("dGetSceneCard")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("city_id", LocService.instance.getCityId())
            .build()
        return NetRequestManager.instance.doRequest(param, callback)
    }
}
