/*
 * Builds a network request from a caller's callback description and posts it through
 * BizServerConfigBiz. When the callback URL is null or empty, nothing is sent. Location-related
 * parameters that the caller already listed are overwritten with current values from LocService
 * before the request is built.
 */
package com.didi.sdk.business.config

import androidx.annotation.Keep
import com.didi.sdk.business.api.ConfigServiceProvider
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.config.api.BizServerConfigBiz
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.tools.utils.TextUtil
import kotlin.jvm.JvmStatic

object CommonApiCallbackConfig {

    private const val EXTRA_PARAM_CITY_ID = "city_id"

    private const val EXTRA_PARAM_LAT = "lat"

    private const val EXTRA_PARAM_LNG = "lng"

    @JvmStatic
    @Keep
    fun sendCallback(apiCallbackInfo: ConfigServiceProvider.ApiCallbackInfo?) {
        // When buildNetParam returns null, post is never called.
        buildNetParam(apiCallbackInfo)?.let { BizServerConfigBiz.post(it) }
    }

    private fun buildNetParam(apiCallbackInfo: ConfigServiceProvider.ApiCallbackInfo?): NetParam? {
        // A null apiCallbackInfo also ends here, because the safe call passes null to isEmpty.
        if (TextUtil.isEmpty(apiCallbackInfo?.callbackUrl)) return null
        val netParam = NetParam.Builder().apply {
            url(apiCallbackInfo?.callbackUrl)
            val callbackParam = apiCallbackInfo?.callbackParam
            callbackParam?.let {
                // 调用方已声明的定位相关字段用当前定位信息填充
                if (it.containsKey(EXTRA_PARAM_CITY_ID)) run {
                    it[EXTRA_PARAM_CITY_ID] = LocService.getInstance().getCityId()
                }
                // Coordinates are replaced only as a pair: a map holding just lat keeps the
                // caller's value.
                if (it.containsKey(EXTRA_PARAM_LAT) && it.containsKey(EXTRA_PARAM_LNG)) {
                    it[EXTRA_PARAM_LAT] = LocService.getInstance().lat
                    it[EXTRA_PARAM_LNG] = LocService.getInstance().lng
                }
                // When callbackParam is null, the request is built with the URL and no params.
                params(it)
            }
        }.build()
        return netParam
    }
}
