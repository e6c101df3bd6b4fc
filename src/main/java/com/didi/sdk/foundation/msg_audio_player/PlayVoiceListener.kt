/*
 * A host hook, with onError for failures and onCacheHit for data found in the cache.
 */
package com.didi.sdk.foundation.msg_audio_player

/**
 * 替换默认播放实现的扩展点
 */
interface PlayVoiceListener {
    fun onError()

    /** @return true 表示已自行处理播放 */
    fun onCacheHit(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?): Boolean
}
