/*
 * Stores the home activity list on the view model's shared data and notifies of the change,
 * clearing the list on error.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 首页活动接口回调
 */
class SfcIndexActsCallback(private val viewModel: SFCHomeViewModel) : NetRequestCallback<SFCActResponse?> {
    override fun onReceiveResponse(id: String?, response: SFCActResponse?) {
        viewModel.sfcData.acts = response?.data
        viewModel.notifyDataChanged()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // Setting the list to null keeps earlier activities from persisting after a request fails.
        viewModel.sfcData.acts = null
        viewModel.notifyDataChanged()
    }
}
