/*
 * Keeps only data carrying its channel code, decodes it as a BinaryMsg with Wire, and hands the
 * UTF-8 payload to each PushMessage2 whose msgType equals the message type.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Wire
import java.util.concurrent.CopyOnWriteArraySet
import push.PushMessage2

/** Receives the common channel: a BinaryMsg whose payload text goes to the listeners of its type. */
open class CommonDiPushListenerInner(private val channel: Int = MsgType.kMsgTypeCommonMsg.value) : AbsPushRcvDataListener() {
    /**
     * A copy-on-write set, so listeners can be added or removed while onReceive iterates, and a
     * listener added twice is kept once.
     */
    private val listeners = CopyOnWriteArraySet<PushMessage2>()

    fun addListener(listener: PushMessage2) = listeners.add(listener)

    fun removeListener(listener: PushMessage2) = listeners.remove(listener)

    override fun onReceive(type: Int, data: ByteArray?) {
        if (type != channel || data == null) return
        // Bytes that fail to parse are dropped without notifying anyone.
        val msg = runCatching { Wire().parseFrom(data, BinaryMsg::class.java) }.getOrNull() ?: return
        listeners.filter { it.msgType == msg.type }.forEach { it.handleMessage(msg.payload?.utf8()) }
    }
}
