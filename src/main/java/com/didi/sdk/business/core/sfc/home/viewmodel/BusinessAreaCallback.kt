/*
 * Handles the business-area request result: both paths first dismiss the loading dialog, then
 * either publish the returned items to the view model's businessAreaLiveData or show the server
 * error message as a toast.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 功能：
 * - 业务区域接口回调处理
 */
class BusinessAreaCallback(val viewModel: SFCMatchOrderListViewModel) : NetRequestCallback<SFCBusinessAreaResponse> {
    override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
        DialogService.instance().dismissLoading()
        // Success needs a non-null response with errno 0; a null response or any nonzero errno
        // shows the toast instead.
        if (response != null && response.errno == 0) {
            viewModel.businessAreaLiveData.postValue(response.payload()?.items())
        } else {
            ToastService.instance().showToast(response?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        DialogService.instance().dismissLoading()
        ToastService.instance().showToast(response?.errmsg)
    }
}
