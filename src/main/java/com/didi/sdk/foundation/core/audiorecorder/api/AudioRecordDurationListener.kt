package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 该类用于监听语音识别时长进度
 */
interface AudioRecordDurationListener {
    /**
     * 语音识别过程中累计时长回调
     *
     * @param duration 识别时长的数值
     */
    fun onDuration(duration: Int)
}
