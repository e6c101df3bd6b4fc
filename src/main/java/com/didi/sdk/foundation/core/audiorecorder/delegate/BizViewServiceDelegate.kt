/*
 * Shows the microphone-permission guide dialogs, toasts and float card through a BizViewService
 * that is looked up again on every call and may be absent. Each public dialog method picks a
 * content string and wraps the caller's positive listener, then hands off to the private
 * showDialog. showDialog adds the title and button texts, logs, and reports the show and each
 * button click through AudioRecordBizHolder. The trip dialog also posts a timeout task for each
 * instance; its confirm and cancel handlers remove that task, and if neither runs first the task
 * reports a timeout.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.tools.utils.Schedulers

/**
 * 麦克风权限申请引导业务视图接口代理类
 *
 * @param _acquireBizViewService 获取弹窗提供对象
 */
internal class BizViewServiceDelegate(
    private val _acquireBizViewService: () -> BizViewService?
) {

    /**
     * The helpers live in the companion, so the ones that need the private timeout task take the
     * delegate as an explicit argument.
     */
    companion object {
        // 行程内麦克风权限申请提示弹窗的超时时长：3分钟
        const val TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS = 180 * 1000L

        /**
         * Logs the click and reports it with false, then runs the caller's cancel callback. With a
         * null callback, only the log and the report happen.
         */
        private fun onCancelClicked(scene: Int, negativeBtnClickCallback: Runnable?) {
            AudioRecordBizHolder.apply {
                qLogger().e(
                    "BizViewServiceDelegate -> ${MicPermissionChecker.getSceneDesc(scene)}" +
                            "-麦克风权限提醒弹窗“取消”按钮点击"
                )
                report().onDialogClick(scene, false)
            }
            negativeBtnClickCallback?.run()
        }

        /**
         * Mirrors onCancelClicked but reports true, so the report tells the two buttons apart by
         * that flag.
         */
        private fun onSettingsClicked(scene: Int, positiveBtnClickCallback: Runnable?) {
            AudioRecordBizHolder.apply {
                qLogger().e(
                    "BizViewServiceDelegate -> ${MicPermissionChecker.getSceneDesc(scene)}" +
                            "-麦克风权限提醒弹窗“去设置”按钮点击"
                )
                report().onDialogClick(scene, true)
            }
            positiveBtnClickCallback?.run()
        }

        private fun invokeStartOffCallback(positiveBtnClickListener: Runnable?) {
            positiveBtnClickListener?.run()
        }

        private fun invokeAutoEndOffCallback(positiveBtnClickListener: Runnable?) {
            positiveBtnClickListener?.run()
        }

        private fun invokeDefaultCallback(positiveBtnClickListener: Runnable?) {
            positiveBtnClickListener?.run()
        }

        /**
         * Removes only this delegate's timeout task, because the task is an instance field. No
         * caller listener runs on cancel.
         */
        private fun onTripDialogCancelled(delegate: BizViewServiceDelegate) {
            Schedulers.removeCallbacks(delegate._tripDialogTimeoutTask)
        }

        private fun onTripDialogConfirmed(
            delegate: BizViewServiceDelegate,
            positiveBtnClickListener: Runnable?
        ) {
            Schedulers.removeCallbacks(delegate._tripDialogTimeoutTask)
            positiveBtnClickListener?.run()
        }

        /**
         * Only reports the timeout. It holds no reference to the dialog, so it does not close the
         * dialog itself.
         */
        private fun dismissTripDialog() {
            AudioRecordBizHolder.report().onTripDialogTimeout()
        }
    }

    /**
     * Kept as a field so that the very instance posted in showTripDialog is the one later passed
     * to removeCallbacks.
     */
    private val _tripDialogTimeoutTask: Runnable = Runnable {
        dismissTripDialog()
    }

    /**
     * 展示行程场景的麦克风权限引导弹窗
     */
    fun showTripDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizViewService.BizDialog? {
        // The timeout is posted before the dialog is shown, so it runs 180,000 ms later unless a
        // confirm or cancel click removes it first.
        return curPage.resources.let { res ->
            Schedulers
                .postDelayed(_tripDialogTimeoutTask, TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS)
            showDialog(
                curPage,
                scene,
                res.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check),
                {
                    // Here `this` is the delegate, since the lambda has no receiver. Confirming
                    // removes the timeout first and then runs the caller's listener.
                    onTripDialogConfirmed(this, positiveBtnClickListener)
                }
            ) {
                // This trailing lambda becomes the negative callback, so cancelling the trip
                // dialog removes the timeout without calling any caller code.
                onTripDialogCancelled(this)
            }
        }
    }

    /**
     * 弹吐司提示
     */
    fun showToast(msg: String) {
        // Does nothing when the lookup returns no BizViewService.
        _acquireBizViewService.invoke()?.showToast(msg)
    }

    /**
     * 展示默认麦克风权限引导弹窗
     */
    fun showDefaultDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizViewService.BizDialog? {
        // The default, auto-end-off and start-off dialogs differ only in their content text. None
        // of them passes a negative callback, so a cancel click there only logs and reports.
        return curPage.resources.let { res ->
            showDialog(
                curPage,
                scene,
                res.getString(R.string.hh_mic_permission_tips_dialog_content_for_default),
                positiveBtnClickCallback = {
                    invokeDefaultCallback(positiveBtnClickListener)
                }
            )
        }
    }

    /**
     * 展示“自动结束语音录制功能关闭”引导弹窗
     */
    fun showAutoEndOffDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizViewService.BizDialog? {
        return curPage.resources.let { res ->
            showDialog(
                curPage,
                scene,
                res.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off),
                positiveBtnClickCallback = {
                    invokeAutoEndOffCallback(positiveBtnClickListener)
                }
            )
        }
    }

    /**
     * 展示“开始语音录制功能关闭”引导弹窗
     */
    fun showStartOffDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizViewService.BizDialog? {
        return curPage.resources.let { res ->
            showDialog(
                curPage,
                scene,
                res.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off),
                positiveBtnClickCallback = {
                    invokeStartOffCallback(positiveBtnClickListener)
                }
            )
        }
    }

    /**
     * 展示通用麦克风权限引导弹窗
     */
    private fun showDialog(
        activity: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        content: String?,
        positiveBtnClickCallback: Runnable?,
        negativeBtnClickCallback: Runnable? = null
    ): BizViewService.BizDialog? {
        return activity.resources.let { res ->
            AudioRecordBizHolder.run {
                qLogger().e("BizViewServiceDelegate -> 展示${MicPermissionChecker.getSceneDesc(scene)}-麦克风权限提醒弹窗")
                // This is null when no service is available. The positive button gets the
                // go-to-settings label and routes through onSettingsClicked, which logs and
                // reports before the caller's callback runs.
                val dialog = _acquireBizViewService.invoke()
                    ?.showDialog(
                        activity,
                        res.getString(R.string.hh_mic_permission_tips_dialog_title),
                        content,
                        res.getString(R.string.hh_mic_permission_tips_dialog_btn_go_settings),
                        {
                            onSettingsClicked(scene, positiveBtnClickCallback)
                        },
                        res.getString(R.string.hh_mic_permission_tips_dialog_btn_cancel),
                        {
                            onCancelClicked(scene, negativeBtnClickCallback)
                        }
                    )
                // Reports the show attempt with whether a dialog came back. For example, it
                // reports false when the service lookup gave null.
                report().onDialogShow(scene, dialog != null)
                dialog
            }
        }
    }

    /**
     * 创建麦克风权限申请提示卡片组件
     */
    fun createPermissionFloatCardView(context: Context): BizViewService.BizPermissionFloatCardView? {
        // The result is logged even when null, so a missing service shows up in the log as null.
        val view = _acquireBizViewService.invoke()?.createPermissionFloatCardView(context)
        AudioRecordBizHolder.qLogger().e("BizViewServiceDelegate -> 创建麦克风权限申请提示卡片组件：$view")
        return view
    }

}
