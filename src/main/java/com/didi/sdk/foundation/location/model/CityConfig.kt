/*
 * Nested holders for the reverse-geocoding host, path and county flag. needCounty is true only
 * when county equals 1.
 */
package com.didi.sdk.foundation.location.model

/**
 * 反解城市接口的配置: host, path and whether the county is asked for.
 */
class CityConfig(var info: Info? = null) {

    class Info(var detail: Detail? = null)

    class Detail(var host: String? = null, var path: String? = null, var county: Int = 0) {
        fun needCounty(): Boolean = county == 1
    }
}
