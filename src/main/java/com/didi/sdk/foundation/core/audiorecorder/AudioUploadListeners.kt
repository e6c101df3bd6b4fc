/*
 * Acts as a stateless factory for upload listener sets: every invoke builds a new empty set, so
 * callers must hold on to the one they get.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class AudioUploadListeners : () -> MutableSet<AudioRecordUploadListener> {

    companion object {
        @JvmField
        val instance: AudioUploadListeners = AudioUploadListeners()
    }

    override fun invoke(): MutableSet<AudioRecordUploadListener> {
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
