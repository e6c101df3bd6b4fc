/*
 * Routes an order-list response back to the view model, tagged with the listType given at
 * construction, so one view model can tell several lists apart.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 业务订单列表接口回调处理
 */
class BusinessOrderListCallback(val viewModel: SFCMatchOrderListViewModel,
                                val listType: Int) : NetRequestCallback<SFCOrderResponse> {
    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        // Only a non-null response with errno 0 counts as success; a null response, a nonzero
        // errno and transport errors all go to handleOrderListFailure.
        if (response != null && response.errno == 0) {
            viewModel.handleOrderListSuccess(listType, response)
        } else {
            viewModel.handleOrderListFailure(listType, response)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.handleOrderListFailure(listType, response)
    }
}
