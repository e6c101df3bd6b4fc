/*
 * Acts as the factory for Tts listener sets, giving out a new concurrent set on every call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class TtsListeners : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {
    companion object {
        @JvmField
        val instance = TtsListeners()
    }

    /**
     * Nothing is cached here, so a set the caller does not store is lost.
     */
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
