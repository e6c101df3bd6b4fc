/*
 * Balance payment method that finishes immediately by reporting completion to the registered
 * callback. It has a fixed pay type and priority, and it does no checks on its input.
 */
package com.kf.universal.pay.sdk.method.balance

import android.content.Context

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

/**
 * 余额支付
 */
class BalanceMethod(context: Context) : PayMethod(context) {

    /**
     * Completes at once without reading payParam.
     */
    override fun pay(payParam: PrepayInfo) {
        mCallBack?.onComplete()
    }

    override fun getPayType(): Int {
        return 126
    }

    override fun getPriority(): Int {
        return 0
    }

    /**
     * Returns true for any argument, null included.
     */
    override fun <T> isValid(param: T): Boolean {
        return true
    }

    override fun <T> isSupported(t: T): Boolean {
        return true
    }
}
