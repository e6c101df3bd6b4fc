/*
 * Stores the travel list from the response on the view model's shared data and notifies of the
 * change, setting the list to null on error.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 行程列表接口回调
 */
class TravelListCallback(
    private val viewModel: SFCHomeViewModel
) : NetRequestCallback<SFCTravelResponse?> {

    override fun onReceiveResponse(id: String?, response: SFCTravelResponse?) {
        // A null response also stores null here, which leaves the same state as the error path.
        viewModel.sfcData.travels = response?.data
        viewModel.notifyDataChanged()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.sfcData.travels = null
        viewModel.notifyDataChanged()
    }

}
