/*
 * Declares the view side of the serial order component. The presenter is handed in through
 * setPresenter. The view shows a BroadOrder either as a new-order model or as a dual-response
 * model, can cancel the other response, and has its own create, destroy and dismiss steps.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

interface ISerialOrderView : BaseView {
    /**
     * 显示新订单模型
     */
    fun showNewOrder(broadOrder: BroadOrder)

    /**
     * 双应答模型显示
     */
    fun showBroadOrder(broadOrder: BroadOrder)

    /**
     * 取消另一应答
     */
    fun cancelOrder()

    /**
     * 设置presenter
     */
    fun setPresenter(presenter: SerialOrderPresenter)

    /**
     * 创建的时候处理view逻辑
     */
    fun onCreate()

    /**
     * 销毁的时候处理view逻辑
     */
    fun onDestroy()

    /**
     * 不显示自己
     */
    fun dismiss()
}
