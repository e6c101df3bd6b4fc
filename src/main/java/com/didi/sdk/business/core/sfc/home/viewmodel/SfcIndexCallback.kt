/*
 * Handles the home index result. Invalid responses take the error path, unchanged data is ignored,
 * and changed data goes to updateSfcIndex.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson

/**
 * 首页 index 接口回调
 */
class SfcIndexCallback(
    private val viewModel: SFCHomeViewModel
): NetRequestCallback<SFCIndexResponse?> {

    override fun onReceiveResponse(id: String?, response: SFCIndexResponse?) {
        // A null response also lands here, because a null errno is not equal to 0. Past this
        // check, both response and data are non-null.
        if (response?.errno != 0 || response.data == null) {
            onReceiveError(id, response)
            return
        }

        // Comparing the Gson JSON of the stored and new data skips both the update and the
        // notification when nothing changed.
        if (Gson().toJson(viewModel.sfcData.index) == Gson().toJson(response.data)) {
            //数据相同
            return
        }else {
            viewModel.updateSfcIndex(response)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.errorLiveData.postValue(true)
        viewModel.sfcData.index = null
        viewModel.indexLiveData.postValue(null)
        viewModel.notifyDataChanged()
    }

}
