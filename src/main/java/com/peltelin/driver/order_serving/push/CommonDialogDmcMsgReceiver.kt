/*
 * Handles push messages of type 991008 that ask for a common dialog while an order is running. A
 * message is acted on only when all of these hold: it carries data, a current order is cached, its
 * order-id list contains that order's id, its type is 1 and the order is in service. Its content
 * is then parsed as JSON into an InterceptModel and shown as the pickup dialog.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil
import push.PushListener
import pushmodel.PushEnvelope

class CommonDialogDmcMsgReceiver : PushListener<CommonDialogDmcResultMsg> {

    companion object {
        // 消息推送类型
        private const val COMMON_DIALOG_MSG_TYPE = 991008
    }

    override fun getTargetMsgTypes(): IntArray = intArrayOf(COMMON_DIALOG_MSG_TYPE)

    override fun onReceived(dmcMsg: PushEnvelope<CommonDialogDmcResultMsg>) {
        Logger2.getInstance().info("CommonDialogDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.data}")
        val msg = dmcMsg.data ?: return
        val orderInfo = OrderCache.getInstance().getCurrentOrder() ?: return
        if (TextUtil.Checker.isEmpty(msg.getOrderIds()) || !msg.getOrderIds().contains(orderInfo.mOrderId)) {
            return
        }
        // Any other type value falls through and nothing is shown.
        if (msg.getType() == 1) {
            // 服务中弹窗
            if (!orderInfo.isServing()) {
                return
            }
            val interceptModel = parseInterceptModel(msg.getContent()) ?: return
            ArrivedInterceptUtil.showPickupCommonDialog(interceptModel)

        }
    }

    private fun parseInterceptModel(json: String?): InterceptModel? {
        if (TextUtil.Checker.isEmpty(json)) {
            return null
        }
        // If the JSON is malformed and fromJson throws, runCatching turns that into null, so the
        // dialog is skipped and the exception does not escape.
        return runCatching {
            val gson = Gson()
            gson.fromJson(json, InterceptModel::class.java)
        }.getOrNull()
    }
}
