/*
 * Sends an update of the order's departure to the server. It builds a POST request to the
 * dUpdateDeparture API on the environment's base URL, with update_id and oid as parameters. It
 * then passes the request to the shared request manager, which calls back on the main thread with
 * a ModifyDepartureResultModel.
 */
package com.peltelin.driver.order_serving.modifydeparture.api

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel

class ModifyDepartureBiz {

    fun updateDeparture(updateId: String?, oid: String?, callback: NetRequestCallback<ModifyDepartureResultModel>?): Any? {
        val build = NetParam.Builder()
                .baseUrl(ReqEnv.getInstance().getBaseUrl())
                .api("dUpdateDeparture")
                .requestType(NetRequestType.POST)
                .callbackThread(ThreadType.MAIN)
                .addParam("update_id", updateId)
                .addParam("oid", oid)
                .build()

        // The result arrives only through callback; the return value is whatever the request
        // manager gives back for this request.
        return NetRequestManager.getInstance().request<ModifyDepartureResultModel>(build, callback)
    }
}
