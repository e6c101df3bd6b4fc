package com.didi.sdk.foundation.core.audiorecorder.api

import android.Manifest
import android.content.pm.PackageManager
import com.didi.sdk.business.api.BusinessApi

/**
 * 录音服务入口（目前只提供麦克风是否可用）
 */
class AudioRecordService private constructor() {

    /** 已授予录音权限时麦克风可用 */
    fun isMicAvailable(): Boolean {
        val context = BusinessApi.getInstance().getAppContext() ?: return false
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private val INSTANCE = AudioRecordService()

        @JvmStatic
        fun getInstance(): AudioRecordService = INSTANCE
    }
}
