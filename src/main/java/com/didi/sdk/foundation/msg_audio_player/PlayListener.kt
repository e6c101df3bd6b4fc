/*
 * Receives the voice bytes with their url, msgId, priority and extInfo, with one method per
 * source: cache or network.
 */
package com.didi.sdk.foundation.msg_audio_player

/**
 * 语音数据就绪回调：来自缓存或网络
 */
interface PlayListener {
    fun onPlayFromCache(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?)

    fun onPlayFromNet(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?)
}
