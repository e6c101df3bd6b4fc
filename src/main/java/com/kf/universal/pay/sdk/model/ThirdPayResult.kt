/*
 * Integer outcomes a PayMethod passes to dispatchResult and stores in lastResult.
 */
package com.kf.universal.pay.sdk.model

/** Outcome codes of a third-party pay SDK. */
object ThirdPayResult {
    const val PAY_SUCCESS = 0
    const val PAY_FAIL = 1
    const val PAY_CANCEL = 2
}
