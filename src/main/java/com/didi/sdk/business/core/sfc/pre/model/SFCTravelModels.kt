/*
 * Models the in-trip responses. Change route, begin travel and query route all carry an
 * SFCRouteDialogModel, which is Serializable so the dialog content serializes as one object, with
 * travel_id mapped to travelId.
 */
package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 行程中接口（详情、改路线、查路线、开始行程）的返回模型
 */
class SFCTravelDetailResponse : BaseNetResponse() {
    var data: TravelDetail? = null

    class TravelDetail {
        @SerializedName("travel_id") var travelId: String? = null
        var oid: String? = null
    }
}

class SFCChangeRouteResponse : BaseNetResponse() {
    var data: SFCRouteDialogModel? = null
}

class SFCBeginTravelResponse : BaseNetResponse() {
    var data: SFCRouteDialogModel? = null
}

class SFCQueryRouteResponse : BaseNetResponse() {
    var data: SFCRouteDialogModel? = null

    /**
     * Returns the same value as data, which is null when the response had none.
     */
    fun getRouteDialogModel(): SFCRouteDialogModel? = data
}

/** 路线弹窗展示的内容 */
class SFCRouteDialogModel : Serializable {
    @SerializedName("travel_id") var travelId: String? = null
    var title: String? = null
    var content: String? = null
}
