/*
 * Receives the travel-status check result, dismisses the loading dialog and passes success, status
 * and error message to the block in a single call.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 检查行程状态接口回调
 */
class CheckTravelStatusCallback(
    private val block: (isSuccess: Boolean, status: Int?, errmsg: String?) -> Unit,
): NetRequestCallback<CheckTravelStatusResponse> {
    override fun onReceiveResponse(id: String?, result: CheckTravelStatusResponse?) {
        DialogService.getInstance().dismissLoading()
        // Success means errno is exactly 0. A null result gives false, a null status and a null
        // message, the same as the error path.
        block.invoke(result?.errno == 0, result?.data?.status, result?.errmsg)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        DialogService.getInstance().dismissLoading()
        block.invoke(false, null, response?.errmsg)
    }
}
