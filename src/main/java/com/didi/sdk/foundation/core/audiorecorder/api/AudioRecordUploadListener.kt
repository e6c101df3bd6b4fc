/*
 * onUploadResult reports, as one boolean, whether an upload of a recording file succeeded.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 该类用于监听录音文件上传结果
 */
interface AudioRecordUploadListener {
    fun onUploadResult(success: Boolean)
}
