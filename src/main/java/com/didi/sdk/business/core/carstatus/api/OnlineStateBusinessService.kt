/*
 * Looks up the provider through ServiceLocator on every call, so a provider registered after this
 * object was created is still used. With no provider, isOnline reads false, startOffCode reads -1,
 * the Boolean methods return false, and the other calls do nothing.
 */
package com.didi.sdk.business.core.carstatus.api

import app.service.ServiceLocator
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam

/**
 * 听单状态服务入口：转给 Application 注册的 [OnlineStateBusinessServiceProvider]；未注册时为离线且不做任何事。
 */
class OnlineStateBusinessService private constructor() {

    /**
     * Not cached: each member triggers its own lookup, so two reads in a row could see different
     * providers if registration changes between them.
     */
    private val provider: OnlineStateBusinessServiceProvider?
        get() = ServiceLocator.get(OnlineStateBusinessServiceProvider::class.java).get()

    val isOnline: Boolean
        get() = provider?.isOnline ?: false

    /**
     * -1 matches CarStatusManager's value before any start-off reply.
     */
    val startOffCode: Int
        get() = provider?.startOffCode ?: -1

    fun startOff() {
        provider?.startOff()
    }

    fun endOff(params: OnlineStateBusinessServiceProvider.EndOffParams) {
        provider?.endOff(params)
    }

    fun registerListener(listener: OnlineStateBusinessServiceProvider.OnlineStateListener2) {
        provider?.registerListener(listener)
    }

    fun unregisterListener(listener: OnlineStateBusinessServiceProvider.OnlineStateListener2) {
        provider?.unregisterListener(listener)
    }

    fun isHandled(data: Any?): Boolean = provider?.isHandled(data) ?: false

    fun intercept(param: InterceptParam): Boolean = provider?.intercept(param) ?: false

    companion object {
        private val INSTANCE = OnlineStateBusinessService()

        /**
         * getInstance and instance return the same object.
         */
        @JvmStatic
        fun getInstance(): OnlineStateBusinessService = INSTANCE

        @JvmStatic
        fun instance(): OnlineStateBusinessService = INSTANCE
    }
}
