/*
 * Creates per-call concurrent sets for recording duration listeners via one shared stateless
 * instance.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class RecordDurationListeners : () -> MutableSet<AudioRecordDurationListener> {
    companion object {
        @JvmField
        val instance = RecordDurationListeners()
    }

    override fun invoke(): MutableSet<AudioRecordDurationListener> {
        // Iteration over the set is weakly consistent: a loop may miss listeners added while it
        // runs.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
