/*
 * Pays through China UnionPay by opening UnionPayTransparentActivity with the order info from the
 * prepay data. The string result that the activity reports back through IUPPayCallBack is turned
 * into mCallBack calls.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

/**
 * 中国银联支付
 */
class UnionPayMethod<T : PrepayInfo>(context: Context) : PayMethod(context) {

    override fun pay(payParam: PrepayInfo) {
        // 提前绑定callback
        UnionPayTransparentActivity.Companion.setCallback(upCallback)

        val result = payParam.unionPayParams
        val productUrl = result?.orderInfo
        // The orderInfo extra is null when unionPayParams is absent.
        mContext.startActivity(Intent(mContext, UnionPayTransparentActivity::class.java).putExtra("orderInfo", productUrl))
    }

    override fun getPayType(): Int {
        return 209
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun <T> isValid(payParam: T): Boolean {
        return true
    }

    override fun <T> isSupported(payParam: T): Boolean {
        return true
    }

    private val upCallback = object : IUPPayCallBack {

        // "cancel" maps to onError with code 1, "success" to onComplete, and any other value, null
        // included, to onError with code 5.
        override fun onResult(pResult: String?) {
            when (pResult) {
                "cancel" -> mCallBack?.onError(1, "")
                "success" -> mCallBack?.onComplete()
                else -> mCallBack?.onError(5, "")
            }
        }
    }
}
