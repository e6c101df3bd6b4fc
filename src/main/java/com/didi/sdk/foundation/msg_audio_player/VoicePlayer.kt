/*
 * Plays a voice clip addressed by URL, caching its bytes in the shared VoiceCache singleton and
 * fetching misses through VoiceRequest. Cached or freshly downloaded data is first offered to the
 * optional PlayVoiceListener; only if that does not return true is it passed to PlayListener. Call
 * setPlayVoiceListener before playInternal so the interceptor sees the result.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.VoiceApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil

/**
 * TTS/录音文件播放封装
 * 1、支持缓存；
 * 2、支持开放扩展，更改默认播放实现；
 */
class VoicePlayer @JvmOverloads constructor(var listener: PlayListener? = null) {
    private var playVoiceListener: PlayVoiceListener? = null

    /**
     * @param msgId    used for distinguish which voice is playing
     * @param voiceUrl url of the voice
     */
    @JvmOverloads
    fun playInternal(msgId: String? = null, voiceUrl: String?, @VoiceApi.Priority priority: Int = 3, extInfo: String? = null, isMemoryCache: Boolean = true) {
        // An empty or null URL reports its error only to playVoiceListener; PlayListener gets no
        // callback.
        if (TextUtil.Checker.isEmpty(voiceUrl)) {
            playVoiceListener?.onError()
            return
        }
        // A repeat call for a URL already being fetched returns silently, so neither listener
        // hears of it.
        if (VoiceCache.getInstance().isLoading(voiceUrl)) {
            return
        }
        if (VoiceCache.getInstance().isCached(voiceUrl)) {
            // A true return means the interceptor handled playback, so PlayListener is skipped.
            if (playVoiceListener?.onCacheHit(voiceUrl, msgId, VoiceCache.getInstance().getCachedData(voiceUrl), priority, extInfo) == true) {
                return
            }
            listener?.onPlayFromCache(voiceUrl, msgId, VoiceCache.getInstance().getCachedData(voiceUrl), priority, extInfo)
            return
        }
        VoiceCache.getInstance().setState(voiceUrl, 1)
        VoiceRequest().request(object : NetRequestCallback<ByteArray> {
            override fun onReceiveError(url: String?, response: BaseNetResponse) {
                VoiceCache.getInstance().finishLoading(voiceUrl)
                playVoiceListener?.onError()
            }

            override fun onReceiveResponse(url: String?, data: ByteArray?) {
                VoiceCache.getInstance().saveToCache(url, data, isMemoryCache)
                VoiceCache.getInstance().finishLoading(url)
                // Playback is skipped when the cache reports this URL as failed after saving.
                if (!VoiceCache.getInstance().isFailed(url)) {
                    if (playVoiceListener?.onCacheHit(url, msgId, data, priority, extInfo) != true) {
                        listener?.onPlayFromNet(url, msgId, data, priority, extInfo)
                    }
                }
                VoiceCache.getInstance().finishLoading(url)
            }
        }, voiceUrl!!)
    }

    fun setPlayVoiceListener(playVoiceListener: PlayVoiceListener) {
        this.playVoiceListener = playVoiceListener
    }
}
