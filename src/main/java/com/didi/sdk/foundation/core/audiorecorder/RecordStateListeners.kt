/*
 * Provides fresh concurrent sets for recording state listeners, one new set per invoke.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class RecordStateListeners : () -> MutableSet<AudioRecordStateListener> {
    companion object {
        /**
         * Created once with the companion, so every caller shares this same factory object.
         */
        @JvmField
        val instance = RecordStateListeners()
    }

    override fun invoke(): MutableSet<AudioRecordStateListener> {
        return Collections.newSetFromMap(ConcurrentHashMap())
    }

}
