/*
 * Receives pay push messages and acts on each non-empty order id that differs from the last one
 * seen: it records the id, passes the message to BusinessPayApi, then tells every registered pay
 * listener that the order is paid. The last id lives in companion state shared by all instances,
 * so only an immediate repeat of the same id is dropped.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils
import com.didi.sdk.business.api.BusinessPayApi
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.getString
import com.squareup.wire.Wire
import app.serving.DelegatingServingFacade
import spi.ServiceProvider

@ServiceProvider(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {
    override fun handlePayMessage(wire: Wire, msg: DriverMsgPayReq) {
        val oid = Wire.get(msg.oid, "")
        if (isNewOid(oid)) {
            saveLastOid(oid)
            // 处理支付消息
            BusinessPayApi.getInstance().handlePayMessage(msg)
            notifyListeners(oid)

        }
    }

    companion object {
        // 因为也有可能一个消息,被处理两次
        private var lastPushPayMsgOid: String = ""

        private fun isNewOid(oid: String?): Boolean {
            return (!TextUtils.isEmpty(oid) &&
                    !TextUtils.equals(oid, lastPushPayMsgOid))
        }

        private fun saveLastOid(oid: String) {
            // The in-memory id is updated only when a store exists; with a null store, a repeated
            // id is handled again.
            if (DelegatingServingFacade.getInstance().store?.apply { saveEntry("pay_oid", oid) } != null) {
                lastPushPayMsgOid = oid
            }
        }

        private fun notifyListeners(oid: String) {
            val msg = getString(R.string.has_paied)
            PayServiceProviderImpl.listeners.forEach { it.onPayStatus(oid, true, msg) }
        }
    }
}
