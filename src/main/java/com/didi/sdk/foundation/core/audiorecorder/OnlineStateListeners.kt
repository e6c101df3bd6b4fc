/*
 * Produces sets for online state listeners: each invoke returns a new empty concurrent set, so two
 * calls never share listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class OnlineStateListeners : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> {

    companion object {
        @JvmField
        val instance: OnlineStateListeners = OnlineStateListeners()
    }

    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> {
        // A listener added twice is stored once, since set membership follows equals and hashCode.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
