/*
 * AudioRecordService is the single entry point of the recorder module, reached through
 * getInstance. sendMessage only stores the latest (what, arg, obj) in lastMessage and logs what
 * and arg. requestPermission asks Permission for RECORD_AUDIO. On a denial it first shows the
 * start-off guide dialog and the mic float card through bizViews, then passes the denial on.
 * bizViews reads the host-given bizViewService through a lambda, so the host must set
 * bizViewService before a guide is needed.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.Manifest
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Permission
import com.didi.sdk.business.api.PermissionTypes
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.permission.PermissionHelper

/**
 * 录音服务入口：业务状态消息交给录音模块，录音权限经 [Permission] 申请，被拒时展示引导。
 */
class AudioRecordService private constructor() {

    /** The last message sent: what, arg, obj. */
    @Volatile
    var lastMessage: Triple<Int, Int, Any?>? = null
        private set

    /** The host's dialogs, toasts and float card for the mic guides; the app gives it at start. */
    var bizViewService: BizViewService? = null

    /**
     * The delegate gets a lambda rather than the current value, so an assignment to bizViewService
     * made later is seen whenever the delegate calls it.
     */
    private val bizViews = BizViewServiceDelegate { bizViewService }

    fun sendMessage(what: Int, arg: Int, obj: Any?) {
        // Each message replaces the earlier one; obj is stored but not logged.
        lastMessage = Triple(what, arg, obj)
        Logger2.getInstance().info("AudioRecordService", "sendMessage what=$what arg=$arg")
    }

    /**
     * Asks for the microphone on the top Activity; the activity argument is only a hint. Its one
     * caller is the start-off intercept, so a denial shows the start-off guide.
     */
    fun requestPermission(activity: FragmentActivity?, listener: PermissionTypes.PermissionListener?) {
        Permission.getInstance().requestPermission(
                PermissionTypes.PermissionItem(Manifest.permission.RECORD_AUDIO, "microphone"),
                object : PermissionTypes.PermissionListener {
                    override fun onPermissionGranted(item: PermissionTypes.PermissionItem?) {
                        listener?.onPermissionGranted(item)
                    }

                    // The guide is shown before the caller's listener hears the denial. When there
                    // is neither an activity nor a top Activity, only the listener runs.
                    override fun onPermissionDenied(item: PermissionTypes.PermissionItem?) {
                        (activity ?: BusinessApi.getInstance().getTopActivity())?.let { showStartOffGuide(it) }
                        listener?.onPermissionDenied(item)
                    }
                })
    }

    /** The start-off guide dialog (its button opens the settings) and the mic float card on the page. */
    private fun showStartOffGuide(page: FragmentActivity) {
        // The dialog is tagged with the start-off scene, and the lambda opens this app's settings
        // page when the delegate runs it.
        bizViews.showStartOffDialog(page, MicPermissionChecker.SCENE_START_OFF) { PermissionHelper.openSettings(page) }
        // A null card adds nothing; a card is added to the page's content at full width and
        // wrap-content height.
        bizViews.createPermissionFloatCardView(page)?.let {
            page.addContentView(it.getView(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /** 已授予录音权限时麦克风可用 */
    fun isMicAvailable(): Boolean {
        // With no application context yet, the answer is false rather than an exception.
        val context = BusinessApi.getInstance().getAppContext() ?: return false
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /**
         * Created eagerly with the companion, so every caller shares one instance, one lastMessage
         * and one bizViewService.
         */
        private val INSTANCE = AudioRecordService()

        @JvmStatic
        fun getInstance(): AudioRecordService = INSTANCE
    }
}
