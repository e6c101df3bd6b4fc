/*
 * Contract for going online and offline: the request pair, the current state and last start-off
 * code, listener registration, and handling of server intercepts. It also holds the reply models
 * that the requests are parsed into. CarStatusManager is the implementation, and
 * OnlineStateBusinessService forwards to whichever one is registered.
 */
package com.didi.sdk.business.core.carstatus.api

import android.os.Bundle
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 听单状态（开收车）服务：出车（start off）与收车（end off）的请求、状态与回调，以及服务端下发的拦截。
 */
interface OnlineStateBusinessServiceProvider {

    /** 当前是否听单中 */
    val isOnline: Boolean

    /** 最近一次出车请求的返回码，0 为成功 */
    val startOffCode: Int

    /** 出车 */
    fun startOff()

    /** 收车 */
    fun endOff(params: EndOffParams)

    fun registerListener(listener: OnlineStateListener2)

    fun unregisterListener(listener: OnlineStateListener2)

    /** 返回数据带拦截时处理拦截并返回 true */
    fun isHandled(data: Any?): Boolean

    /** 处理拦截，已处理返回 true */
    fun intercept(param: InterceptParam): Boolean

    /**
     * triggeredBySetOnline: true when the change comes from this app's own start/end off request.
     */
    interface OnlineStateListener2 {
        /**
         * CarStatusManager always passes extras as null.
         */
        fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?)

        fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?)

        /**
         * The failure callbacks carry no reason; listeners only learn that the request did not
         * take effect.
         */
        fun onStartOffFailed(triggeredBySetOnline: Boolean)

        fun onEndOffFailed(triggeredBySetOnline: Boolean)
    }

    /** 收车参数：原因与来源 */
    class EndOffParams {
        /**
         * reason and source are sent with the end-off request; both are 0 unless set, for example
         * through create(reason, source).
         */
        var reason: Int = 0
        var source: Int = 0

        companion object {
            /**
             * The no-argument form is used for start off, where reason and source are not sent.
             */
            @JvmStatic
            fun create(): EndOffParams = EndOffParams()

            @JvmStatic
            fun create(reason: Int, source: Int): EndOffParams = EndOffParams().also {
                it.reason = reason
                it.source = source
            }
        }
    }

    /** 出车/收车请求的返回 */
    class SetOnlineStatusResponse : BaseNetResponse() {
        /**
         * Null data means no intercept and no link dialog; only errno and errmsg are then used.
         */
        var data: SetOnlineStatusData? = null

        /** status: the state the request asked for; the urls belong to the old-style failure dialog. */
        class SetOnlineStatusData {
            var status: Int = 0
            /**
             * Empty-string defaults let TextUtil.isEmpty decide whether the old dialog has a
             * button for each side.
             */
            var left_url: String = ""
            var right_url: String = ""
            var left_text: String? = null
            var right_text: String? = null
            /**
             * When present, CarStatusManager treats the request as failed whatever errno says.
             */
            var intercept_data: InterceptData? = null
        }

        /** 拦截数据；收车干预时 type 为 1 表示确认后继续收车 */
        class InterceptData : InterceptModel() {
            var type: Int = 0
        }
    }

    /** 查询听单状态的返回 */
    class GetOnlineStatusResponse : BaseNetResponse() {
        var data: GetOnlineStatusData? = null

        class GetOnlineStatusData {
            /**
             * Server flags as Int; CarStateFlavor handles this reply, this class does not
             * interpret them.
             */
            var isOnline: Int = 0
            var needOffline: Int = 0
            var isRecordPermission: Int = 0
        }
    }
}
