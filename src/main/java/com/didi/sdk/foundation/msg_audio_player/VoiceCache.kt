/*
 * A shared singleton that keeps voice bytes per url, either in a memory map or in a file under
 * cacheDir/voice. A second per-url map records a loading or failed state. Reads check memory
 * first, then the file. saveToCache marks null or empty data as failed; otherwise it clears a
 * failed mark before storing. finishLoading clears only a loading mark, so a failure recorded
 * during a download survives.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.BusinessApi
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 语音数据缓存：内存或 cacheDir/voice 下的文件，并记录每个 url 的下载状态
 */
class VoiceCache private constructor() {
    private val memory = ConcurrentHashMap<String, ByteArray>()
    private val states = ConcurrentHashMap<String, Int>()

    fun isLoading(url: String?): Boolean = url != null && states[url] == STATE_LOADING

    fun isFailed(url: String?): Boolean = url != null && states[url] == STATE_FAILED

    fun setState(url: String?, state: Int) {
        if (url != null) states[url] = state
    }

    /** 下载结束：加载中的状态清除，失败状态保留 */
    fun finishLoading(url: String?) {
        // The two-argument remove deletes the entry only while its current value is STATE_LOADING.
        if (url != null) states.remove(url, STATE_LOADING)
    }

    fun isCached(url: String?): Boolean = getCachedData(url) != null

    fun getCachedData(url: String?): ByteArray? {
        if (url == null) return null
        // A file hit is read from disk on every call and is not copied into memory.
        return memory[url] ?: fileOf(url)?.takeIf { it.exists() }?.readBytes()
    }

    fun saveToCache(url: String?, data: ByteArray?, isMemoryCache: Boolean) {
        if (url == null) return
        if (data == null || data.isEmpty()) {
            states[url] = STATE_FAILED
            return
        }
        // Only a failed mark is cleared here; a loading mark stays until finishLoading.
        states.remove(url, STATE_FAILED)
        if (isMemoryCache) {
            memory[url] = data
        } else {
            fileOf(url)?.apply { parentFile?.mkdirs() }?.writeBytes(data)
        }
    }

    private fun fileOf(url: String): File? {
        // With no application context there is no file cache: reads miss and disk writes are
        // dropped.
        val dir = BusinessApi.getInstance().getAppContext()?.cacheDir ?: return null
        // The file name is the url's hashCode in hex, so two urls with equal hash codes share one
        // file.
        return File(File(dir, "voice"), Integer.toHexString(url.hashCode()))
    }

    companion object {
        const val STATE_LOADING = 1
        const val STATE_FAILED = 2

        private val INSTANCE = VoiceCache()

        @JvmStatic
        fun getInstance(): VoiceCache = INSTANCE
    }
}
