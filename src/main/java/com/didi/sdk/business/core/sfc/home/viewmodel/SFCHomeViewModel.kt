/*
 * Holds the ride-sharing home state: requestHomeData fires the index, activity and travel-list
 * requests at once, and each callback gets this view model so it can write into sfcData.
 * updateSfcIndex and notifyDataChanged use postValue, so they may run on any thread.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCListPayload
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse

/**
 * 顺风车首页数据：index、活动、行程列表，回调写入 sfcData 后通知 dataLiveData
 */
class SFCHomeViewModel : ViewModel() {

    class SfcData {
        var index: SFCIndexResponse.IndexData? = null
        var acts: SFCActResponse.ActData? = null
        var travels: SFCListPayload<SFCTravelResponse.TravelData>? = null
    }

    /**
     * One shared object for the whole life of the view model; dataLiveData is posted this same
     * instance every time, so observers read its current fields rather than a copy.
     */
    val sfcData = SfcData()
    val dataLiveData = MutableLiveData<SfcData>()
    val indexLiveData = MutableLiveData<SFCIndexResponse.IndexData?>()
    val errorLiveData = MutableLiveData<Boolean>()
    val publishErrnoLiveData = MutableLiveData<Int?>()

    fun requestHomeData() {
        val cityId = LocService.getInstance().cityId
        // The three requests are independent and may answer in any order.
        SFCHomeBiz.getIndex(cityId, SfcIndexCallback(this))
        SFCHomeBiz.getActs(cityId, SfcIndexActsCallback(this))
        SFCHomeBiz.getTravelList(TravelListCallback(this))
    }

    fun publishTravel(params: Map<String, Any?>, block: (isSuccess: Boolean, travelId: String) -> Unit) {
        SFCHomeBiz.publishTravel(params, PublishTravelCallback(block, this))
    }

    fun checkTravelStatus(travelId: String, block: (isSuccess: Boolean, status: Int?, errmsg: String?) -> Unit) {
        DialogService.getInstance().showLoading()
        SFCHomeBiz.checkTravelStatus(travelId, CheckTravelStatusCallback(block))
    }

    fun updateSfcIndex(response: SFCIndexResponse) {
        sfcData.index = response.data
        // If several posts land before the main thread runs, postValue delivers only the latest
        // value.
        indexLiveData.postValue(response.data)
        notifyDataChanged()
    }

    fun setPublishErrno(errno: Int?) {
        publishErrnoLiveData.postValue(errno)
    }

    fun notifyDataChanged() {
        dataLiveData.postValue(sfcData)
    }
}
