/*
 * Asks a server, whose host and path come from LocService's city config, to reverse-geocode the
 * current city, and reports the resulting city id. updateCityId builds a POST request with the
 * device's ddfp and the current city id. It adds coordinates only when Passport admission is
 * granted and a location exists. The response handler picks a city id, decides whether to store it
 * through saveReverseGeo, tells RetryCallback whether to retry, and then calls onSuccess. A null
 * response, a non-zero errno, a network error or an unusable id all end in callback.onFailure
 * instead.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.DeviceInfo
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Passport
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.TextUtil

class LocationFlavor {

    companion object {

        @JvmStatic
        fun updateCityId(callback: LocationApi.Callback, retryCallback: RetryCallback, retryCount: Int) {
            // With no city config the method returns before sending anything, so neither callback
            // is ever invoked.
            val cfg = LocService.getInstance().cityConfig ?: return

            val path = cfg.info?.detail?.path ?: ""
            val host = cfg.info?.detail?.host ?: ""
            // Any null link in the chain makes this false, so is_need_county is then left out.
            val isNeedCounty: Boolean = cfg.info?.detail?.needCounty() ?: false

            val param: NetParam.Builder = NetParam.Builder()
                    .method(NetRequestType.POST)
                    .path(path)
                    .host(host)
                    .addParam("ddfp", DeviceInfo.getInstance().ddfp)
                    .addParam("city_id", LocService.getInstance().cityId)

            // 账户已准入时才添加经纬度
            if (Passport.getInstance().getAdmission().isAdmitted) {
                val location: LocationApi.SearchLoc? = LocService.getInstance().location
                if (location != null) {
                    Logger2.get().info("反解城市id，账户已准入 -> 添加经纬度")
                    if (isNeedCounty) {
                        // The county flag is sent only together with coordinates, never on its
                        // own.
                        param.addParam("is_need_county", 1)
                    }
                    param.addParam("lat", location.lat)
                            .addParam("lng", location.lng)
                } else {
                    Logger2.get().info("反解城市id，账户已准入 -> 添加经纬度失败")
                }
            } else {
                Logger2.get().info("反解城市id，账户未准入 -> 不添加经纬度")
            }


            NetRequestManager.getInstance().send(param.build(), object : NetRequestCallbackAdapter<NGeoReverseResponse?>() {
                override fun onReceiveResponse(flag: String?, o: NGeoReverseResponse?) {
                    // A null response also fails here, because o?.errno is then null and so
                    // differs from 0.
                    if (o?.errno != 0 || o == null) {
                        callback.onFailure()
                        return
                    }

                    // The nested data.id wins unless it is empty; for example, data.id "" with id
                    // "110" gives "110".
                    var cityId = if (TextUtil.isEmpty(o.data?.id)) o.id else o.data?.id
                    if (cityId.isNullOrEmpty()) {
                        cityId = ""
                    }

                    // An id of "0" is rejected in the same way as an empty one.
                    if (TextUtil.isEmpty(cityId) || "0" == cityId) {
                        callback.onFailure()
                        return
                    }

                    // All three conditions must hold; for example, with retryCount 0 the else
                    // branch always stores the result and reports no retry.
                    if (Passport.getInstance().maxRetryCount > 0 && cityId != Passport.getInstance().cityId && retryCount > 0) {
                        //可重试且反解城市id不一致时，仅在本地无城市id时保存
                        if (TextUtil.isEmpty(LocService.getInstance().cityId)) {
                            saveReverseGeo(response = o, cityId = cityId)
                        }
                        retryCallback.onRetry(true)
                    } else {
                        saveReverseGeo(response = o, cityId = cityId)
                        retryCallback.onRetry(false)
                    }
                    // onSuccess runs after onRetry in both branches, even when nothing was stored.
                    callback.onSuccess(cityId)
                }

                override fun onReceiveError(flag: String?, error: BaseNetResponse?) {
                    callback.onFailure()
                }
            })
        }

        private fun saveReverseGeo(response: NGeoReverseResponse, cityId: String) {
            // The third value prefers data.cityId over the top-level cityId, the same fallback
            // used for the id.
            CityIdUtil.getInstance().save(response.province, cityId, if (TextUtil.isEmpty(response.data?.cityId)) response.cityId else response.data?.cityId, response.district, response.address, response.data?.poiId)
        }
    }

    /**
     * Receives true when the resolved id differs from Passport's and retries remain.
     */
    interface RetryCallback {
        fun onRetry(isRetry: Boolean)
    }

}
