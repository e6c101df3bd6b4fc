/*
 * Records a path per resource type in the private speech_res preferences. getTts and getAssistant
 * wrap the stored path, or the default folder path, in result objects. init must run before any
 * other call, since prefs and dir are lateinit.
 */
package com.didi.speech.res.store

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.util.function.Supplier

/**
 * 记录每种语音资源的本地文件路径；未记录时为 files/speech/<type>
 */
class SpeechResSP private constructor() {
    private lateinit var prefs: SharedPreferences
    private lateinit var dir: File

    fun init(context: Context) {
        prefs = context.getSharedPreferences("speech_res", Context.MODE_PRIVATE)
        dir = File(context.filesDir, "speech")
    }

    fun getTts(resType: String) = TTSRes(resType, pathOf(resType))

    fun getAssistant(resType: String) = AssistantRes(resType, pathOf(resType))

    fun save(resType: String, path: String) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // pathOf sees the new path immediately.
        prefs.edit().putString(resType, path).apply()
    }

    /**
     * Example: for an unsaved type "tts_a" this gives <filesDir>/speech/tts_a, the path the
     * downloader writes to.
     */
    private fun pathOf(resType: String): String = prefs.getString(resType, null) ?: File(dir, resType).path

    companion object {
        private val INSTANCE = SpeechResSP()

        val instance: Supplier<SpeechResSP> = Supplier { INSTANCE }
    }
}
