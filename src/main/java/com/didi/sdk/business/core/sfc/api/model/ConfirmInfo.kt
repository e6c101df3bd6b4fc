/*
 * Models the confirmation shown before publishing a trip. Every nested class is Serializable too,
 * so the whole tree serializes with it.
 */
package com.didi.sdk.business.core.sfc.api.model

import java.io.Serializable

/**
 * 发布行程前的确认信息：可选车辆与座位数
 */
class ConfirmInfo : Serializable {
    var title: String? = null
    var seatInfo: SeatInfo? = null
    var carItems: List<CarItem>? = null

    class SeatInfo : Serializable {
        var title: String? = null
        var seatCount: Int? = null
    }

    class CarItem(var carId: String? = null, var name: String? = null) : Serializable
}
