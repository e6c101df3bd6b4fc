/*
 * Turns the strive-order check reply into a single boolean: every path dismisses the loading
 * dialog, failures also toast the error message, and checkResultBlock gets true only for a
 * non-null response with errno 0.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 功能：
 * - 抢单接口回调处理
 */
class CheckStriveOrderCallback(val checkResultBlock: (success: Boolean) -> Unit) : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        DialogService.instance().dismissLoading()
        if (response != null && response.errno == 0) {
            checkResultBlock(true)
        } else {
            ToastService.instance().showToast(response?.errmsg)
            // A null response and a nonzero errno both report false here.
            checkResultBlock(false)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        DialogService.instance().dismissLoading()
        ToastService.instance().showToast(response?.errmsg)
        checkResultBlock(false)
    }
}
