/*
 * Read-only holder for the push's fields; oid may be null, and order_status is 0 when never set.
 */
package com.peltelin.driver.order_serving.push

/** Push 991005: the passenger side has no location for a serving order. */
class ServingNoLocationMsg {
    private var oid: String? = null
    private var order_status: Int = 0

    fun getOid(): String? = oid

    fun getOrderStatus(): Int = order_status

    override fun toString() = "ServingNoLocationMsg(oid=$oid, order_status=$order_status)"
}
