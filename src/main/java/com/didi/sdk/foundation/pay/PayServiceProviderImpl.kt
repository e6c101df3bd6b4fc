/*
 * A process-wide set of payment-status listeners. CopyOnWriteArraySet ignores duplicates and lets
 * callers add or remove listeners while others iterate.
 */
package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArraySet

/** Keeps who wants to hear that an order's payment status changed. */
object PayServiceProviderImpl {
    val listeners = CopyOnWriteArraySet<PayStatusListener>()

    interface PayStatusListener {
        fun onPayStatus(oid: String, paid: Boolean, msg: String)
    }
}
