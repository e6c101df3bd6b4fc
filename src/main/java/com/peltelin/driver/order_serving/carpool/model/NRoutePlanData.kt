/*
 * One stop of a route plan: its order id and coordinates, each null when absent.
 */
package com.peltelin.driver.order_serving.carpool.model

import java.io.Serializable

/**
 * 顺风车路线规划中的一个途经单
 */
class NRoutePlanData : Serializable {
    var oid: String? = null
    var lat: Double? = null
    var lng: Double? = null
}
