/*
 * Defines an abstract strategy that takes a set-online result and a callback and returns a Boolean
 * decision.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

abstract class AbsInterceptHandleStrategy {

    abstract fun handleStartOff(
        isStartOff: Boolean,
        result: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse?,
        callback: Callback?
    ): Boolean
}
