package com.didi.onehybrid

import com.didi.onehybrid.jsbridge.InvokeMessage

/**
 * Listens to the JS-bridge calls of a page: each call, then its answer.
 */
interface eighteenzyccwung_2 {
    fun eighteenqwmkebf(invokeMessage: InvokeMessage)

    fun eighteenzyccwung(invokeMessage: InvokeMessage)
}
