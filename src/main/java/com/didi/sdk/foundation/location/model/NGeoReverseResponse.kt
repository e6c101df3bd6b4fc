/*
 * Adds the reverse-geocoding reply fields to the errno/errmsg envelope. id and cityId appear both
 * at the top level and inside data, and only data carries poiId.
 */
package com.didi.sdk.foundation.location.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 反解城市的返回
 */
class NGeoReverseResponse : BaseNetResponse() {
    var id: String? = null
    var cityId: String? = null
    var province: String? = null
    var district: String? = null
    var address: String? = null
    var data: Data? = null

    class Data {
        var id: String? = null
        var cityId: String? = null
        var poiId: String? = null
    }
}
