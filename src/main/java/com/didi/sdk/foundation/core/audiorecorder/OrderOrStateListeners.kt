/*
 * Serves as the factory for order-or-state listener sets, handing out an independent concurrent
 * set on each invoke.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Implementing the function type lets the instance be passed wherever a () -> MutableSet of these
 * listeners is expected.
 */
internal class OrderOrStateListeners :() -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {

    companion object {
        @JvmField
        val instance: OrderOrStateListeners = OrderOrStateListeners()
    }

    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
