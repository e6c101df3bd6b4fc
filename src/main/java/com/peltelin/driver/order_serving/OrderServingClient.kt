package com.peltelin.driver.order_serving

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * 服务中订单的对外入口
 */
object OrderServingClient {

    /** 当前服务中的订单，没有时为 null */
    @JvmStatic
    fun getCurrentOrderInfo(): NOrderInfo? = OrderCache.getInstance().getCurrentOrder()
}
