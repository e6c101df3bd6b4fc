/*
 * Launches the UnionPay SDK with the orderInfo extra and returns its pay_result, lowercased, to
 * the callback stored in the companion; setCallback must run before this activity starts.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.unionpay.UPPayAssistEx

/** Invisible page that starts the UnionPay SDK with the order info and hands back its result. */
class UnionPayTransparentActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UPPayAssistEx.startPay(this, null, null, intent.getStringExtra("orderInfo"), "00")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = data?.getStringExtra("pay_result")?.lowercase()
        callback?.onResult(result)
        // Cleared after one delivery, so the static field neither keeps the caller alive nor
        // reaches it twice.
        callback = null
        finish()
    }

    companion object {
        private var callback: IUPPayCallBack? = null

        fun setCallback(cb: IUPPayCallBack?) {
            callback = cb
        }
    }
}
