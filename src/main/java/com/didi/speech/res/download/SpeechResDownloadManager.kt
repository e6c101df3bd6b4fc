/*
 * Downloads speech resource files by type. init sets the target folder, start fills the
 * type-to-model map from SpeechResConfig, and download fetches a model's URL with GET, writes the
 * bytes to files/speech/<type> and records that path in SpeechResSP. The loading set keeps at most
 * one request per type in flight. init must run before a response arrives, since dir is lateinit.
 */
package com.didi.speech.res.download

import android.content.Context
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.speech.res.store.SpeechResSP
import featureflags.AppLog
import speech.config.SpeechResConfig
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 按下载配置（[SpeechResConfig]）下载语音资源到本地文件
 */
class SpeechResDownloadManager private constructor() {
    private lateinit var dir: File
    private val models = ConcurrentHashMap<String, DownloadModel>()
    private val loading = ConcurrentHashMap.newKeySet<String>()

    fun init(context: Context) {
        dir = File(context.filesDir, "speech")
    }

    /** 读取下载配置 */
    fun start() {
        if (!SpeechResConfig.hasConfig()) return
        // Models without a type are skipped. A later model with the same type replaces the earlier
        // one, and a second start adds to the map without clearing it.
        SpeechResConfig.loadResList().forEach { m -> m.type?.let { models[it] = m } }
    }

    fun download(resType: String) {
        // A missing model or URL logs the error and returns. Example: before start, every type
        // logs "no download config".
        val url = models[resType]?.url ?: return AppLog.instance.error("$resType: no download config")
        // add returns false when the type is already in flight, so a second call for it is
        // ignored.
        if (!loading.add(resType)) return
        NetRequestManager.getInstance().request(NetParam.Builder().url(url).requestType(NetRequestType.GET).build(),
            object : NetRequestCallback<ByteArray> {
                override fun onReceiveResponse(url: String?, response: ByteArray?) {
                    // The file is named by the type itself, the same path SpeechResSP falls back
                    // to, and mkdirs creates the speech folder on first use.
                    val file = File(dir, resType).apply { parentFile?.mkdirs() }
                    response?.let { file.writeBytes(it) }
                    SpeechResSP.instance.get().save(resType, file.path)
                    // The type is released only after the path is saved, so a repeat call waits
                    // for the record.
                    loading.remove(resType)
                }

                override fun onReceiveError(url: String?, response: BaseNetResponse) {
                    AppLog.instance.error("$resType: download failed $url")
                    // Releasing the type on failure lets a later download call retry it.
                    loading.remove(resType)
                }
            })
    }

    companion object {
        private val INSTANCE = SpeechResDownloadManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
