/*
 * Static facade that sends voice playback and cancellation to the TtsService singleton and exposes
 * environment info from ReqEnv. Both singletons are fetched lazily on first use.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.api.TtsService
import com.didi.sdk.business.api.VoiceApi

class SpiDepsApi {
    companion object {

        /**
         * Resolved once, on the first queueVoice or playVoice call. Later calls reuse the same
         * instance.
         */
        private val ttsService: TtsService by lazy { TtsService.getInstance() }
        private val reqEnv: ReqEnv by lazy { ReqEnv.getInstance() }

        /**
         * Forwards exactly as playVoice does, with the same arguments and return value, so the two
         * are interchangeable.
         */
        @JvmStatic
        fun queueVoice(voiceData: ByteArray, @VoiceApi.Priority priority: Int, listener: VoiceApi.Listener,
                       msgId: String, extInfo: String?): Int {
            return ttsService.playVoice(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun playVoice(voiceData: ByteArray, @VoiceApi.Priority priority: Int, listener: VoiceApi.Listener,
                      msgId: String, extInfo: String?): Int {
            return ttsService.playVoice(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun getEnvInfo() = reqEnv.envInfo

        @JvmStatic
        fun cancelTask(taskId: Int) {
            TtsService.getInstance().cancelTask(taskId)
        }
    }
}
