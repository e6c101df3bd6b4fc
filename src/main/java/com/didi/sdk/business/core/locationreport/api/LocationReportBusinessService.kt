/*
 * Holds one shared location report interval, which is 0 until setReportInterval writes it.
 */
package com.didi.sdk.business.core.locationreport.api

/**
 * 定位上报服务：上报间隔随听单状态设置（在线与离线不同）。
 */
class LocationReportBusinessService private constructor() {

    /**
     * Volatile, so a value written on one thread is seen by readers on other threads.
     */
    @Volatile
    var reportInterval: Int = 0
        private set

    fun setReportInterval(interval: Int) {
        reportInterval = interval
    }

    companion object {
        private val INSTANCE = LocationReportBusinessService()

        @JvmStatic
        fun getInstance(): LocationReportBusinessService = INSTANCE
    }
}
