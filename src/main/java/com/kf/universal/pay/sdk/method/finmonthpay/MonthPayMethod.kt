/*
 * Starts a monthly payment through the Hebe SDK. pay parses the JSON carried in the prepay info
 * and builds HebePayKfParams from it plus the merchant id in extraParams. It then launches the
 * payment from the context, which must be an Activity. The SDK callback maps success, failure and
 * cancel onto mCallBack and dispatchResult.
 */
package com.kf.universal.pay.sdk.method.finmonthpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.didi.sdk.util.ToastHelper
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.model.ThirdPayResult
import com.xiaojukeji.finance.hebe.HebePayKfParams
import com.xiaojukeji.finance.hebe.HebeTask
import com.xiaojukeji.finance.hebe.IHebeCallBack

import org.json.JSONException
import org.json.JSONObject

/**
 * 月付支付方式
 */
class MonthPayMethod(private val context: Context) : PayMethod(context) {

    override fun pay(payParam: PrepayInfo) {
        val result = payParam.monthPayParams

        try {
            // Keys are read with opt getters, so a missing key does not throw, and a missing
            // actualAmount becomes 0.
            val json = JSONObject(result?.json)
            // 参数
            val orderId = json.optString("orderId")
            val bizInfo = json.optString("bizInfo")
            val actualAmount = json.optLong("actualAmount")
            val contractInfo = json.optString("contractInfo")
            val merchantId = extraParams?.merchantId
            val builder = HebePayKfParams.Builder(merchantId, orderId, bizInfo, actualAmount)
            builder.setUtmSource("pigApp")
            builder.setUtmMedium("pigPay")
            builder.setUtmCampaign("checkstand")
            builder.setUtmContent("addNewCard")
            builder.setChannelId("YOUR_CHANNEL_ID")
            builder.setContractInfo(contractInfo)
            // The cast throws ClassCastException unless this method was built with an Activity
            // context.
            HebeTask.getInstance().startPay(context as Activity, builder.build(), object : IHebeCallBack.PayCallBack {
                override fun onSuccess() {
                    mCallBack?.onComplete()
                    dispatchResult(ThirdPayResult.PAY_SUCCESS)
                }

                // This is the failure path: onFinish is posted to the main thread rather than
                // called directly, then PAY_FAIL is dispatched and the first message, if any, is
                // shown as a toast.
                override fun onPay(vararg s: String) {
                    postCompletion()
                    dispatchResult(ThirdPayResult.PAY_FAIL)
                    if (s.isNotEmpty()) ToastHelper.showToast(context, s[0])
                }

                // Cancel only dispatches PAY_CANCEL, and mCallBack is not notified.
                override fun onCancel() {
                    dispatchResult(ThirdPayResult.PAY_CANCEL)
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun getPayType(): Int {
        return 308
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun <T> isValid(param: T): Boolean {
        return true
    }

    override fun <T> isSupported(t: T): Boolean {
        return true
    }

    private fun postCompletion() {
        Handler(Looper.getMainLooper()).post {
            mCallBack?.onFinish()
        }
    }
}
