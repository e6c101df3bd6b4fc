/*
 * Passes one synthesis task's playback events, tagged with its taskId, to two optional receivers:
 * the lifecycle callback and the player listener. Start, finish and error go to both, the callback
 * first. Progress goes only to the callback. Cancel goes to the callback as a cancel and to the
 * listener as a finish. Synthesis, data, pause, resume and start-working events are ignored.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import tts.TaskLifecycleCallback
import tts.TtsLogger

/**
 * Nothing in this class reassigns taskLifecycleCallback, so an instance keeps the callback it was
 * built with.
 */
class TtsSpeechListener(private val taskId: Int,
                          private val listener: TtsPlayer.TtsPlayerListener?,
                          private var taskLifecycleCallback: TaskLifecycleCallback?): SpeechSynthesizerListener {

    override fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onNewDataArrive(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, b: Boolean) {
    }

    override fun onSpeechPause(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechResume(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
        // Both receivers hear of the start.
        taskLifecycleCallback?.onStart(taskId)
        listener?.onStart(taskId)
    }

    override fun onSpeechProgressChanged(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, len: Int) {
        // Only the callback gets progress, since TtsPlayerListener has no progress method.
        taskLifecycleCallback?.onProgress(taskId, bytes, len)
    }

    override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
        taskLifecycleCallback?.onFinish(taskId)
        listener?.onFinish(taskId)
    }

    override fun onStartWorking(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
        // The error is logged with the task id before either receiver is told.
        TtsLogger.logError("DSpeechSynthesizer->onError: $taskId~ $speechError")
        taskLifecycleCallback?.onError(taskId)
        listener?.onError(taskId)
    }

    // A cancelled task is reported to the player listener as finished.
    override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
        taskLifecycleCallback?.onCancel(taskId)
        listener?.onFinish(taskId)
    }
}
