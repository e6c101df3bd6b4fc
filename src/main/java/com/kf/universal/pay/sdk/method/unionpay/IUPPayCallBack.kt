/*
 * Receives the lowercased UnionPay result, or null when none came back.
 */
package com.kf.universal.pay.sdk.method.unionpay

/** The UnionPay result: "success", "fail" or "cancel". */
interface IUPPayCallBack {
    fun onResult(pResult: String?)
}
