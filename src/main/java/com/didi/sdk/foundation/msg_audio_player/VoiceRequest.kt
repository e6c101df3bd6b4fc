/*
 * Sends a GET to the voice url through NetRequestManager. When the callback class is declared with
 * ByteArray, the body arrives as raw bytes, on the main thread by default.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType

/**
 * 下载语音文件的字节
 */
class VoiceRequest {
    fun request(callback: NetRequestCallback<ByteArray>, voiceUrl: String) {
        NetRequestManager.getInstance().request(
            NetParam.Builder().url(voiceUrl).requestType(NetRequestType.GET).build(), callback)
    }
}
