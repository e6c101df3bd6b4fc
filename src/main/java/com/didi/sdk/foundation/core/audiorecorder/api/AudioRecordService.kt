package com.didi.sdk.foundation.core.audiorecorder.api

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Permission
import com.didi.sdk.business.api.PermissionTypes

/**
 * 录音服务入口：业务状态消息交给录音模块，录音权限经 [Permission] 申请。
 */
class AudioRecordService private constructor() {

    /** The last message sent: what, arg, obj. */
    @Volatile
    var lastMessage: Triple<Int, Int, Any?>? = null
        private set

    fun sendMessage(what: Int, arg: Int, obj: Any?) {
        lastMessage = Triple(what, arg, obj)
        Logger2.getInstance().info("AudioRecordService", "sendMessage what=$what arg=$arg")
    }

    /** Asks for the microphone on the top Activity; the activity argument is only a hint. */
    fun requestPermission(activity: FragmentActivity?, listener: PermissionTypes.PermissionListener?) {
        Permission.getInstance().requestPermission(
                PermissionTypes.PermissionItem(Manifest.permission.RECORD_AUDIO, "microphone"), listener)
    }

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
