/*
 * Models the ride-sharing home responses for a deserializer: fields match the JSON by name, and
 * @SerializedName maps snake_case keys such as travel_id. The list responses share SFCListPayload,
 * whose items() hands back the list as it is.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 顺风车首页接口的返回模型
 */
class SFCIndexResponse : BaseNetResponse() {
    var data: IndexData? = null

    class IndexData {
        @SerializedName("city_id") var cityId: String? = null
        var title: String? = null
    }
}

class SFCActResponse : BaseNetResponse() {
    var data: ActData? = null

    class ActData {
        var title: String? = null
        var url: String? = null
    }
}

class SFCTravelResponse : BaseNetResponse() {
    var data: SFCListPayload<TravelData>? = null

    class TravelData {
        @SerializedName("travel_id") var travelId: String? = null
        var status: Int? = null
    }
}

class SFCPublishTravelResponse : BaseNetResponse() {
    var data: PublishData? = null

    class PublishData {
        @SerializedName("travel_id") var travelId: String? = null
    }
}

class CheckTravelStatusResponse : BaseNetResponse() {
    var data: StatusData? = null

    class StatusData {
        var status: Int? = null
    }
}

/** 列表接口的公共载荷：items() 为空时表示无数据 */
open class SFCListPayload<T> {
    var list: List<T>? = null

    /**
     * Returns the list itself, which is null when the response carried none.
     */
    fun items(): List<T>? = list
}

/**
 * An id and display-name pair, used as the row type of the business-area and destination-county
 * lists.
 */
class SFCNamedItem {
    var id: String? = null
    var name: String? = null
}

class SFCBusinessAreaResponse : BaseNetResponse() {
    var data: SFCListPayload<SFCNamedItem>? = null

    /**
     * payload() is data under another name, and it is null when the response had no data.
     */
    fun payload() = data
}

class SFCDestCountyResponse : BaseNetResponse() {
    var data: SFCListPayload<SFCNamedItem>? = null

    fun payload() = data
}

class SFCOrderResponse : BaseNetResponse() {
    var data: SFCListPayload<SFCOrderResponse.OrderItem>? = null

    class OrderItem {
        var oid: String? = null
        @SerializedName("travel_id") var travelId: String? = null
    }
}
