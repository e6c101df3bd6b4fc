/*
 * Response of the departure change request. data carries the update id, read from the JSON key
 * update_id, and the order id.
 */
package com.peltelin.driver.order_serving.modifydeparture.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 修改上车点结果
 */
class ModifyDepartureResultModel : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("update_id") var updateId: String? = null
        var oid: String? = null
    }
}
