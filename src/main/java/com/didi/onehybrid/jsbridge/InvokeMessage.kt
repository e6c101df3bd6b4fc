/*
 * Reaches the supervisor's listeners twice: once when invoked, then again with response filled in.
 */
package com.didi.onehybrid.jsbridge

import org.json.JSONObject

/**
 * One call from page JavaScript to a bridge module, and its answer once the module gives one.
 */
class InvokeMessage(
    val moduleName: String,
    val functionName: String,
    val args: JSONObject,
    val callbackId: String?
) {
    var response: Array<out Any?>? = null

    override fun toString(): String = "$moduleName.$functionName($args) #$callbackId"
}
