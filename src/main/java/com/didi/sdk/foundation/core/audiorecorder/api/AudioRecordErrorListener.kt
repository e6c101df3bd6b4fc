package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 该类用于监听语音识别错误信息
 */
interface AudioRecordErrorListener {
    /**
     * 语音识别过程中错误信息回调
     *
     * @param errCode 错误码
     */
    fun onError(errCode: Int)
}
