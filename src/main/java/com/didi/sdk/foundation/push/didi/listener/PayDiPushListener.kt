/*
 * Keeps only data of the pay command, decodes it into DriverMsgPayReq with Wire, and hands both
 * the message and the Wire instance to the subclass.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.squareup.wire.Wire

/** Receives the order-paid pushes and hands each parsed message on. */
abstract class PayDiPushListener : AbsPushRcvDataListener(), DiPushListener {
    abstract fun handlePayMessage(wire: Wire, msg: DriverMsgPayReq)

    override fun onReceive(type: Int, data: ByteArray?) {
        if (type != MsgType.kMsgTypeDriverMsgPayReq.value || data == null) return
        val wire = Wire()
        // Undecodable bytes are dropped without calling handlePayMessage. A new Wire is made for
        // each message.
        val msg = runCatching { wire.parseFrom(data, DriverMsgPayReq::class.java) }.getOrNull() ?: return
        handlePayMessage(wire, msg)
    }
}
