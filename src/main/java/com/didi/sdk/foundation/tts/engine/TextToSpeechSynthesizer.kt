/*
 * Submits text to the speech engine and keeps the ids of tasks that were submitted but have
 * neither started nor failed, so callers can ask for a task's queue position.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import tts.TaskLifecycleCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * TTS 引擎封装：每个任务的回调经 [TtsSpeechListener] 转出
 */
class TextToSpeechSynthesizer(context: Context) {
    private val engine = SpeechSynthesizer(context)
    private var taskLifecycleCallback: TaskLifecycleCallback? = null
    /**
     * Kept in submission order; each task leaves on start or on error, and all leave on stop.
     */
    private val waiting = CopyOnWriteArrayList<Int>()

    fun setTaskLifecycleCallback(callback: TaskLifecycleCallback?) {
        taskLifecycleCallback = callback
    }

    fun speak(text: String, taskId: Int, listener: TtsPlayer.TtsPlayerListener): Int {
        val relay = TtsSpeechListener(taskId, listener, taskLifecycleCallback)
        // Added before speak so that a start callback fired during the call still finds it.
        waiting.add(taskId)
        // All other callbacks pass straight to relay, which keeps the lifecycle callback that was
        // set when speak was called.
        return engine.speak(text, taskId.toString(), object : SpeechSynthesizerListener by relay {
            override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
                waiting.remove(taskId)
                relay.onSpeechStart(speechSynthesizer)
            }

            override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
                waiting.remove(taskId)
                relay.onError(speechSynthesizer, speechError)
            }
        })
    }

    fun stop() {
        waiting.clear()
        engine.stop()
    }

    /** 任务在等待队列中的位置，已开始或不存在时为 -1 */
    fun queryPosition(taskId: Int): Int = waiting.indexOf(taskId)
}
