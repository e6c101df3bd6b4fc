/*
 * Serves speech resource records for a resource type, read from the SpeechResSP store, and asks
 * SpeechResDownloadManager to fetch the file when its recorded path does not exist. init captures
 * the application context, enables logging, initialises the store, and then initialises and starts
 * the download manager. The single shared instance is created lazily through the companion object.
 */
package com.didi.speech.res

import android.content.Context
import com.didi.speech.res.download.SpeechResDownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.SpeechResSP
import com.didi.speech.res.store.TTSRes
import featureflags.AppLog
import java.io.File

class SpeechResManager private constructor() {
    
    /**
     * Assigned only in init, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext
        AppLog.instance.setEnabled(true)
        SpeechResSP.instance.get().init(context)
        AppLog.instance.log("speech res init")

        SpeechResDownloadManager.getInstance().init(context)
        SpeechResDownloadManager.getInstance().start()
    }
    
    fun getTtsRes(resType: String, needDownload: Boolean = true): TTSRes {
        val start = System.currentTimeMillis()
        val tts = SpeechResSP.instance.get().getTts(resType)
        val ttsFile = File(tts.path)
        // A missing file with needDownload set only requests a download. The record read above is
        // returned unchanged either way, so callers may get a path that does not exist yet.
        if (!ttsFile.exists() && needDownload) {
            SpeechResDownloadManager.getInstance().download(resType)
        }
        val end = System.currentTimeMillis()
        AppLog.instance.log("$resType: get tts res cost:" + (end - start))
        return tts
    }

    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val start = System.currentTimeMillis()
        val tts = SpeechResSP.instance.get().getAssistant(resType)
        val ttsFile = File(tts.path)
        if (!ttsFile.exists() && needDownload) {
            SpeechResDownloadManager.getInstance().download(resType)
        }
        val end = System.currentTimeMillis()

        AppLog.instance.log("$resType: get assistant res cost:" + (end - start))
        return tts
    }

    

    companion object {
        val instance: SpeechResManager by lazy { SpeechResManager() }
    }
    
}
