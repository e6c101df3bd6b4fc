/*
 * Loads the ride-sharing match screen's lists: business areas and destination counties for the
 * current city, and order lists by type. The order-list handle methods post their results, so they
 * may be called from any thread.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.SFCNamedItem
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 顺风车匹配订单列表：业务区域、目的地区县与各类订单列表
 */
class SFCMatchOrderListViewModel : ViewModel() {
    val businessAreaLiveData = MutableLiveData<List<SFCNamedItem>?>()
    val destCountyLiveData = MutableLiveData<List<SFCNamedItem>?>()
    /** listType 对应的订单列表，失败时为空列表 */
    val orderListLiveData = MutableLiveData<Pair<Int, List<SFCOrderResponse.OrderItem>>>()

    fun requestBusinessArea() {
        DialogService.getInstance().showLoading()
        SFCHomeBiz.getBusinessArea(LocService.getInstance().cityId, BusinessAreaCallback(this))
    }

    fun requestDestCounty() {
        DialogService.getInstance().showLoading()
        SFCHomeBiz.getDestCounty(LocService.getInstance().cityId, DestCountyCallback(this))
    }

    fun requestOrderList(listType: Int) {
        // listType is passed to the callback as well, so each answer is posted paired with the
        // type it was requested for.
        SFCHomeBiz.getOrderList(listType, SfcOrderListCallback(this, listType))
    }

    fun handleOrderListSuccess(listType: Int, response: SFCOrderResponse) {
        // A missing data or list posts an empty list; for example, type 2 with no list posts (2,
        // []).
        orderListLiveData.postValue(listType to (response.data?.items() ?: emptyList()))
    }

    fun handleOrderListFailure(listType: Int, response: BaseNetResponse?) {
        // response may be null, and then the toast is given a null errmsg.
        ToastService.getInstance().showToast(response?.errmsg)
        orderListLiveData.postValue(listType to emptyList())
    }
}
