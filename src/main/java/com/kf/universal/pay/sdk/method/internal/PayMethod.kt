/*
 * Base of the pay channels: a subclass implements pay and its channel queries, and reports
 * outcomes with dispatchResult, which records lastResult and then forwards it to mCallBack.
 */
package com.kf.universal.pay.sdk.method.internal

import android.content.Context
import com.kf.universal.pay.sdk.method.model.PrepayInfo

/**
 * One way to pay (balance, month pay, union pay, ...): it takes the prepay info the server gave
 * for its channel and reports through the callback.
 */
abstract class PayMethod(@JvmField protected val mContext: Context) {
    /**
     * Java sees this as a plain field; while it is null, results are only recorded.
     */
    @JvmField
    var mCallBack: PayCallBack? = null
    var extraParams: ExtraParams? = null
    /** The last ThirdPayResult code this method reported; -1 before any. */
    var lastResult: Int = -1
        private set

    abstract fun pay(payParam: PrepayInfo)

    abstract fun getPayType(): Int

    abstract fun getPriority(): Int

    abstract fun <T> isValid(param: T): Boolean

    abstract fun <T> isSupported(t: T): Boolean

    protected fun dispatchResult(result: Int) {
        lastResult = result
        mCallBack?.onResult(result)
    }

    interface PayCallBack {
        fun onComplete()
        fun onError(code: Int, msg: String)
        /**
         * onFinish and onResult default to no-ops, so implementers need only onComplete and
         * onError.
         */
        fun onFinish() {}
        fun onResult(result: Int) {}
    }

    class ExtraParams(val merchantId: String?)
}
