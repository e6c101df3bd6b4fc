/*
 * Filters incoming data to the hh marketing code, decodes it as UTF-8, parses it as a JSON object
 * and passes it to onMessageReceived for subclasses.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import org.json.JSONObject

/** Receives the hh marketing pushes, whose body is a JSON object. */
open class HhMarketingMsgDiPushListener : AbsPushRcvDataListener(), DiPushListener {
    open fun onMessageReceived(json: JSONObject?) {}

    override fun onReceive(type: Int, data: ByteArray?) {
        if (type != MsgType.kMsgTypeHhMarketingMsg.value || data == null) return
        // Text that is not a JSON object reaches onMessageReceived as null, so overrides must
        // accept a null argument.
        onMessageReceived(runCatching { JSONObject(String(data, Charsets.UTF_8)) }.getOrNull())
    }
}
