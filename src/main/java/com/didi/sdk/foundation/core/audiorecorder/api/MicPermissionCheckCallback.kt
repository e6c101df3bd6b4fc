/*
 * onResult receives whether the microphone permission was granted after a check.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 麦克风权限检查结果回调
 */
interface MicPermissionCheckCallback {
    fun onResult(granted: Boolean)
}
