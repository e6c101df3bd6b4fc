/*
 * Registers itself with the view. On each new order it shows the order and reports a start event
 * (type 1) stamped with the current wall-clock time. onCancel cancels the order, then dismisses
 * the view, and reports nothing.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.order_serving.serving.component.serial.util.SerialErrorMonitor
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView
import com.peltelin.driver.order_serving.serving.model.SerialTrackEvent

/**
 * 连环单卡片：新单到来时展示并记下开始事件，供 SerialErrorMonitor 计算到后续结果的耗时
 */
class SerialOrderPresenter(private val view: ISerialOrderView) {

    init {
        view.setPresenter(this)
    }

    fun onNewOrder(broadOrder: BroadOrder) {
        view.showNewOrder(broadOrder)
        // isSpeedOrder passes through as is, null included.
        SerialErrorMonitor.report(SerialTrackEvent(1, broadOrder.oid, broadOrder.isSpeedOrder, System.currentTimeMillis()))
    }

    fun onCancel() {
        view.cancelOrder()
        view.dismiss()
    }
}
