/*
 * Listens for push type 991005 and logs each message. When a message carries data, it records a
 * tracking event with the message's oid and order status, and does nothing else with it.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Tracker
import push.PushListener
import pushmodel.PushEnvelope

class ServingNoLocationDmcMsgReceiver : PushListener<ServingNoLocationMsg> {

    override fun getTargetMsgTypes(): IntArray = intArrayOf(991005)

    override fun onReceived(dmcMsg: PushEnvelope<ServingNoLocationMsg>) {
        Logger2.getInstance().info("ServingNoLocationDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.data}")
        val msg = dmcMsg.data ?: return
        Tracker.getInstance().trackEvent(
            "hh_tech_serving_no_location_push_resp_ck",
            mapOf("oid" to msg.getOid(),
                "order_status" to msg.getOrderStatus())
        )
    }
}
