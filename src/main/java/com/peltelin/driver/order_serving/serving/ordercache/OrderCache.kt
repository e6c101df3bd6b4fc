/*
 * Stores serving orders by oid in one shared, thread-safe map and tracks which one is current.
 */
package com.peltelin.driver.order_serving.serving.ordercache

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * 服务中订单缓存：按 oid 保存订单，并记录当前订单
 */
class OrderCache private constructor() {
    private val orders = ConcurrentHashMap<String, NOrderInfo>()

    @Volatile
    private var currentOrder: NOrderInfo? = null

    fun getCurrentOrder(): NOrderInfo? = currentOrder

    fun findOrder(oid: String?): NOrderInfo? = if (oid == null) null else orders[oid]

    fun orders(): List<NOrderInfo> = orders.values.toList()

    /** 保存订单并设为当前订单 */
    fun putOrder(order: NOrderInfo) {
        // An order with a null id still becomes current but is not stored, so findOrder and
        // removeOrder can't reach it.
        order.mOrderId?.let { orders[it] = order }
        currentOrder = order
    }

    fun removeOrder(oid: String?) {
        if (oid == null) return
        orders.remove(oid)
        // Clears the current order only when it is the one removed.
        if (currentOrder?.mOrderId == oid) currentOrder = null
    }

    companion object {
        private val INSTANCE = OrderCache()

        @JvmStatic
        fun getInstance(): OrderCache = INSTANCE
    }
}
