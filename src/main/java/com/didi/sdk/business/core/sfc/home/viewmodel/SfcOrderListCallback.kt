/*
 * Generic order-list callback that forwards results to the view model along with its listType;
 * like BusinessOrderListCallback, it sends errno 0 responses to handleOrderListSuccess and
 * everything else to handleOrderListFailure.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 通用订单列表网络请求回调
 */
class SfcOrderListCallback(val viewModel: SFCMatchOrderListViewModel,
                           val listType: Int) : NetRequestCallback<SFCOrderResponse> {
    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        if (response != null && response.errno == 0) {
            // 成功
            viewModel.handleOrderListSuccess(listType, response)
        } else {
            // 失败
            viewModel.handleOrderListFailure(listType, response)
        }
    }

    /**
     * Transport errors reuse the failure handler, so the view model sees a single failure path for
     * each listType.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.handleOrderListFailure(listType, response)
    }
}
