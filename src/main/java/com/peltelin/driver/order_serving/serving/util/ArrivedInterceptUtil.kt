/*
 * Asks the server to mark arrival for the cached current order and shows the intercept dialog it
 * returns. applyArrivedAppoint checks that the order has an id and is serving, then shows a
 * loading indicator and calls applyArrived. A successful response passes its data to
 * showPickupCommonDialog. A failure toasts the server message or logs the errno.
 * showPickupCommonDialog checks the serving state again and hands the model to the online-state
 * intercept service.
 */
package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

object ArrivedInterceptUtil {
    const val TAG = "ArrivedInterceptUtil -> "

    @JvmStatic
    fun applyArrivedAppoint() {
        val order = OrderCache.getInstance().getCurrentOrder()
        // Stops when there is no order id, and the order!! below depends on this guard having
        // returned for a null order.
        if (TextUtil.isEmpty(order?.mOrderId)) {
            Logger2.instance().info(TAG, "applyArrivedAppoint oid is null")
            return
        }

        if (!order!!.isServing()) {
            Logger2.instance().info(TAG, "applyArrivedAppoint order status = ${order.mStatus}")
            return
        }

        // Loading is shown before the request, and both callbacks dismiss it first.
        DialogService.instance().showLoading()
        val request = RequestHttpBiz()
        request.applyArrived(order.mOrderId, object : NetRequestCallback<ApplyArrivedResponse> {
            override fun onReceiveResponse(s: String?, response: ApplyArrivedResponse?) {
                DialogService.instance().dismissLoading()
                // Success needs both errno 0 and non-null data; otherwise the server's errmsg is
                // toasted, and that message may be null.
                if (response?.data != null && response.errno == 0) {
                    showPickupCommonDialog(response.data)
                } else {
                    ToastService.instance().show(response?.errmsg)
                }
            }

            // Network errors are only logged, and the user sees no message.
            override fun onReceiveError(s: String?, response: BaseNetResponse?) {
                DialogService.instance().dismissLoading()
                Logger2.instance().info(TAG, "applyArrivedAppoint error = ${response?.errno}")
            }
        })
    }

    @JvmStatic
    fun showPickupCommonDialog(interceptModel: InterceptModel?): Boolean {
        if (interceptModel == null) {
            return false
        }

        // The serving check is repeated here because this public method is also reached from the
        // async response and from the re-show callback.
        val order = OrderCache.getInstance().getCurrentOrder()
        if (order != null && order.isServing()) {
            // Falls back to the top activity when BusinessApi has no current activity.
            val activity: Activity = BusinessApi.instance().currentActivity()
                    ?: ActivityService.instance().topActivity()
            DialogService.instance().showDialog(activity)

            val builder = InterceptParam.Builder()
            // 弹窗回调：类型 19 时用结果更新模型并重新弹出
            builder.setCallback { _, interceptType, _ ->
                if (interceptType == 19) {
                    interceptModel.currentResult = interceptModel.result
                    showPickupCommonDialog(interceptModel)
                }
            }
            val param = builder.build(interceptModel)
            return OnlineStateBusinessService.instance().intercept(param)
        } else {
            // No order, or an order that is not serving, logs the status and returns false.
            Logger2.instance().info(TAG, "showPickupCommonDialog order status = ${order?.mStatus}")
            return false
        }
    }

}
