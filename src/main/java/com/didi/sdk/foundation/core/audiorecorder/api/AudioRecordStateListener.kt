/*
 * onStateChanged carries the new recording state each time it changes.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 该类用于监听录音状态
 */
interface AudioRecordStateListener {
    fun onStateChanged(isRecording: Boolean)
}
