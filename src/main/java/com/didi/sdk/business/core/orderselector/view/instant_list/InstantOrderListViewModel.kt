/*
 * Keeps the serving orders for the instant list. refresh filters OrderCache's orders by isServing
 * and sets the result synchronously, so it must run on the main thread, as setValue requires.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * 即时单列表：取订单缓存中服务中的订单
 */
class InstantOrderListViewModel : ViewModel(), OrderSelectorActivity.OrderSelectorHolder {
    val orders = MutableLiveData<List<NOrderInfo>>()

    override fun refresh() {
        orders.value = OrderCache.getInstance().orders().filter { it.isServing() }
    }
}
