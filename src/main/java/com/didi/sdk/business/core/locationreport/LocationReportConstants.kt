/*
 * Constant keys, request codes and defaults for location reporting. The order-track and basic-info
 * request codes are distinct small integers, and the oldest-location default is the largest Int.
 */
package com.didi.sdk.business.core.locationreport

/**
 * 位置上报常量
 */
class LocationReportConstants  {

    companion object{
        const val PARAM_COLLECT_INFO = "param_collect_info" //收集数据信息
        const val PARAMS_OID = "params_oid" // 订单id
        const val DEFAULT_MAX_LOC_AGE = Int.MAX_VALUE // 2147483647（2^31-1）
        const val REQ_UP_ORDR_TRACK = 12
        const val REQ_UP_BASIC_INFO = 10
        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 500 //每次上报时，数组中数据最大条数的默认值
    }

}
