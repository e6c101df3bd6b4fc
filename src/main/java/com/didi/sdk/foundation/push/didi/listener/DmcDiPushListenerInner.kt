/*
 * Dispatches channel data to typed listeners. onReceive filters by channel and decodes the
 * BinaryMsg once, then deliver parses the JSON payload again for each matching listener, into the
 * type argument that payloadTypeOf finds on that listener's PushListener interface.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.google.gson.Gson
import com.squareup.wire.Wire
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArraySet
import push.PushListener
import pushmodel.PushEnvelope

/**
 * Receives the DMC channel: each message is a BinaryMsg whose type is the DMC message type and
 * whose payload is JSON; listeners targeting that type get it parsed into their payload class.
 */
open class DmcDiPushListenerInner(private val channel: Int = MsgType.kMsgTypeDmcMsg.value) : AbsPushRcvDataListener() {
    private val listeners = CopyOnWriteArraySet<PushListener<*>>()

    fun addListener(listener: PushListener<*>) = listeners.add(listener)

    fun removeListener(listener: PushListener<*>) = listeners.remove(listener)

    override fun onReceive(type: Int, data: ByteArray?) {
        if (type != channel || data == null) return
        val msg = runCatching { Wire().parseFrom(data, BinaryMsg::class.java) }.getOrNull() ?: return
        val json = msg.payload?.utf8()
        // One message reaches every listener whose getTargetMsgTypes() contains its type.
        listeners.filter { it.getTargetMsgTypes().contains(msg.type) }.forEach { deliver(it, msg.type, json) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> deliver(listener: PushListener<T>, msgType: Int, json: String?) {
        // When no type argument is found, the JSON is parsed into Any, which Gson turns into maps,
        // lists and primitives.
        val payloadType = payloadTypeOf(listener.javaClass) ?: Any::class.java
        // Malformed JSON does not stop delivery: the listener still gets an envelope, with null
        // data.
        val data = runCatching { Gson().fromJson<T>(json, payloadType) }.getOrNull()
        listener.onReceived(PushEnvelope(msgType, data))
    }

    private fun payloadTypeOf(cls: Class<*>?): Type? {
        var c = cls
        while (c != null) {
            // Checks the interfaces that each class declares directly, walking up the
            // superclasses. For class A : PushListener<Order>, the result is Order.
            c.genericInterfaces.forEach {
                if (it is ParameterizedType && it.rawType == PushListener::class.java) return it.actualTypeArguments[0]
            }
            c = c.superclass
        }
        return null
    }
}
