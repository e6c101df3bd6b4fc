/*
 * Keeps one process-wide speech engine, created on the first speak call from the context stored by
 * init. init must run before speak, or reading the lateinit context throws. A lifecycle callback
 * set before the engine exists is kept and handed to the engine when it is built; later changes go
 * to the engine directly.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import tts.TaskLifecycleCallback

object TtsPlayer {

    private lateinit var context: Context

    @Synchronized
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    private var speechEngine: TextToSpeechSynthesizer? = null

    /**
     * runCatching turns an exception from the engine into null, the same result as when no engine
     * exists yet.
     */
    fun stop() = runCatching { speechEngine?.stop() }.getOrNull()

    // Creates the engine lazily on the first request.
    fun speak(text: String, taskId: Int, listener: TtsPlayerListener) =
        (speechEngine ?: TextToSpeechSynthesizer(context).apply {
            setTaskLifecycleCallback(this@TtsPlayer.lifecycleCallback)
            TtsPlayer.speechEngine = this
        }).speak(text, taskId, listener)

    private var lifecycleCallback: TaskLifecycleCallback? = null

    fun setTaskLifecycleCallback(callback: TaskLifecycleCallback?) {
        lifecycleCallback = callback
        speechEngine?.setTaskLifecycleCallback(callback)
    }

    fun queryPosition(taskId: Int) = runCatching { speechEngine?.queryPosition(taskId) }.getOrNull()

    interface TtsPlayerListener {

        fun onStart(id: Int)

        fun onFinish(id: Int)

        fun onError(id: Int)
    }
}
