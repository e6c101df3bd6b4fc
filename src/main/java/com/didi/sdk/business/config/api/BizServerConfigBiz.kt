/*
 * Holds one config cache and one config reader for the whole app, both built on first read, and
 * posts config-driven callback requests whose replies are only logged.
 */
package com.didi.sdk.business.config.api

import app.context.AppContextHolder
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.config.AbsBizServerConfig
import com.didi.sdk.business.config.BizServerConfig
import com.didi.sdk.business.config.BizServerConfigCache
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * 业务配置入口：读取服务端配置（[config]），以及把配置里的接口回调发给服务端（[post]）。
 */
object BizServerConfigBiz {

    /**
     * The default lazy mode is synchronized, so concurrent first reads still create a single cache
     * from the application context.
     */
    @JvmStatic
    val cache: BizServerConfigCache by lazy { BizServerConfigCache(AppContextHolder.getAppContext()) }

    /**
     * Built through an empty anonymous subclass on the same cache instance, so reads through
     * config and through cache see the same stored values.
     */
    @JvmStatic
    val config: AbsBizServerConfig by lazy { object : BizServerConfig(cache) {} }

    /** Sends the request; the reply is only logged. */
    @JvmStatic
    fun post(param: NetParam) {
        // Fire and forget: post returns before the reply arrives, and nothing is retried on
        // failure.
        NetRequestManager.getInstance().request(param, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(url: String?, response: BaseNetResponse?) {
                Logger2.getInstance().info("BizServerConfigBiz", "callback $url errno=${response?.errno}")
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                // When the error carries no response body, errmsg is printed as the text null.
                Logger2.getInstance().warn("BizServerConfigBiz callback $url failed: ${response?.errmsg}")
            }
        })
    }
}
