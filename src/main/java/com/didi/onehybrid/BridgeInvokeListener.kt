/*
 * Both callbacks take an InvokeMessage; FusionEngine's built-in implementation only writes each
 * one to the debug log.
 */
package com.didi.onehybrid

import com.didi.onehybrid.jsbridge.InvokeMessage

/**
 * Listens to the JS-bridge calls of a page: each call, then its answer.
 */
interface BridgeInvokeListener {
    fun onInvoke(invokeMessage: InvokeMessage)

    fun onInvokeResponse(invokeMessage: InvokeMessage)
}
