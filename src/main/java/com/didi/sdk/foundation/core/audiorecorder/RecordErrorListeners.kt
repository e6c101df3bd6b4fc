/*
 * Hands out new empty thread-safe sets for recording error listeners; the instance holds no state.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class RecordErrorListeners : () -> MutableSet<AudioRecordErrorListener> {

    companion object {
        @JvmField
        val instance: RecordErrorListeners = RecordErrorListeners()
    }

    override fun invoke(): MutableSet<AudioRecordErrorListener> {
        // Null elements are rejected because ConcurrentHashMap forbids null keys.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
