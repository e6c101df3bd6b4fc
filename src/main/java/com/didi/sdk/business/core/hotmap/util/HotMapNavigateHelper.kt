/*
 * Shows the two hot-map dialogs and starts navigation through MapService from their button
 * results. On the block-navigation dialog, code 1 asks OnlineStateBusinessService to start off and
 * navigates only after the start-off callback arrives, while any other code navigates at once. The
 * destination-name dialog navigates only on code 1. The caller's listeners hear about show,
 * confirm, direct navigation and dismissal, and no state is kept between calls.
 */
package com.didi.sdk.business.core.hotmap.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.MapService
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.hotmap.R
import navintercept.InterceptDialogListeners
import navdialogimpl.NavDialogImpl

/**
 * 热力地图导航帮助类
 */
object HotMapNavigateHelper {

    /**
     * 显示导航确认弹框
     *
     * @param fragmentActivity fragmentActivity
     * @param interceptListener NavInterceptDialogListener
     */
    fun showBlockNavDialog(fragmentActivity: FragmentActivity, navInfo: MapServiceProvider.NavInfo?,
                           interceptListener: InterceptDialogListeners.NavInterceptDialogListener?) {
        // Wrapping the dialog info in NavDialogImpl lets click and dismiss get separate listeners,
        // which the plain DialogService call below does not offer.
        val navDialog = NavDialogImpl(buildBlockNavDialog(fragmentActivity))
        navDialog.setOnButtonClickListener { code, index, text ->
            showNavDialog(interceptListener, fragmentActivity, navInfo, code, index, text)
        }
        // Dismissal goes to onDialogDismiss whatever button result came first, so a listener may
        // get both a click callback and this one.
        navDialog.setOnDismissListener {
            invokeCallback(interceptListener)
        }
        navDialog.show(fragmentActivity)
        // onDialogShow fires right after show is requested, not from a dialog callback.
        interceptListener?.onDialogShow()
    }

    /**
     * 显示目的地名称提示弹框
     *
     * @param fragmentActivity fragmentActivity
     * @param navInfo NavInfo
     * @param destInterceptListener DestInterceptDialogListener
     */
    fun showDestNameDialog(fragmentActivity: FragmentActivity, navInfo: MapServiceProvider.NavInfo?,
                           destInterceptListener: InterceptDialogListeners.DestInterceptDialogListener?) {
        // With no dismiss hook here, the destination listener only hears onDestDialogShow and, on
        // code 1, onDestConfirm.
        DialogService.getInstance().showDialog(fragmentActivity, buildDestNameDialog(fragmentActivity)) { code, index, text ->
            onDestNameDialogResult(fragmentActivity, navInfo, destInterceptListener, code, index, text)
        }
        destInterceptListener?.onDestDialogShow()
    }

    /**
     * For code 1, onStartOffConfirm fires as soon as start-off is requested, before it has
     * succeeded, while navigation waits for onStartOff.
     */
    private fun showNavDialog(interceptListener: InterceptDialogListeners.NavInterceptDialogListener?, fragmentActivity: FragmentActivity, navInfo: MapServiceProvider.NavInfo?, code: Int, index: Int, text: String?) {
        if (code == 1) {
            //确认执行后续操作（进入空驶并导航）
            val startOffListener = StartOffListener()
            // A new StartOffListener is made per click and removes itself on any of its four state
            // callbacks, so the lambda runs only if onStartOff arrives while it is registered.
            startOffListener.register {
                navigate(fragmentActivity, navInfo)
            }
            interceptListener?.onStartOffConfirm()
        } else {
            //直接导航
            navigate(fragmentActivity, navInfo)
            interceptListener?.onNavigateDirectly()
        }
    }

    private fun invokeCallback(interceptListener: InterceptDialogListeners.NavInterceptDialogListener?) {
        interceptListener?.onDialogDismiss()
    }

    private fun onDestNameDialogResult(fragmentActivity: FragmentActivity, navInfo: MapServiceProvider.NavInfo?,
                                       destInterceptListener: InterceptDialogListeners.DestInterceptDialogListener?, code: Int, index: Int, text: String?) {
        // Any code other than 1 is ignored and no listener method is called.
        if (code == 1) {
            // 开始导航
            navigate(fragmentActivity, navInfo)
            destInterceptListener?.onDestConfirm()
        }
    }

    /**
     * Both dialog paths and outside callers share this entry, and the nullable activity and
     * navInfo go unchanged to MapService.
     */
    fun navigate(fragmentActivity: FragmentActivity?,
                 navInfo: MapServiceProvider.NavInfo?) {
        MapService.getInstance().startNavigation(fragmentActivity, navInfo)
    }

    /**
     * Button id 1 is the dialog's only button, matching the code 1 check in
     * onDestNameDialogResult.
     */
    private fun buildDestNameDialog(context: Context): DialogServiceProvider.DialogInfo {
        return  DialogServiceProvider.DialogInfo.Builder()
                .setDialogType(1)
                .setTitle(context.resources.getString(R.string.hh_hotmapv2_dest_name_dialog_content))
                .setButtonOrientation(1)
                .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .setButtonId(1)
                        .setHighlight(true)
                        .setText(context.resources.getString(R.string.hh_hotmapv2_dest_name_dialog_on_access))
                        .build()
                )
                .build()
    }

    /**
     * Being cancelable, this dialog can close with no click, in which case only onDialogDismiss is
     * called.
     */
    private fun buildBlockNavDialog(context: Context): DialogServiceProvider.DialogInfo {
        return DialogServiceProvider.DialogInfo.Builder()
                    .setDialogType(1)
                    .setIconRes(R.drawable.hh_hotmapv2_icon_block_nav_order)
                    .setTitle(context.resources.getString(R.string.hh_hotmapv2_block_nav_dialog_title))
                    .setButtonOrientation(1)
                    .setCancelable(true)
                    .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                            .setButtonId(2)
                            .setHighlight(false)
                            .setText(context.resources.getString(R.string.hh_hotmapv2_dialog_content_on_refuse))
                            .build()
                    )
                    .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                            .setButtonId(1)
                            .setHighlight(true)
                            .setText(context.resources.getString(R.string.hh_hotmapv2_dialog_content_on_access))
                            .build()
                    )
                    .build()


    }

    /**
     * Turns one start-off attempt into a single success callback, then detaches from the
     * online-state service.
     */
    private class StartOffListener : OnlineStateBusinessServiceProvider.OnlineStateListener2 {

        private var startOffSucceedListener: (() -> Unit)? = null

        /**
         * The listener is registered before startOff so a callback fired during that call still
         * reaches it.
         */
        fun register(startOffSucceedListener: () -> Unit) {
            this.startOffSucceedListener = startOffSucceedListener
            OnlineStateBusinessService.getInstance().registerListener(this)
            OnlineStateBusinessService.getInstance().startOff()


        }

        /**
         * The stored action runs before unregistering, on the same thread as the service callback.
         */
        override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
            startOffSucceedListener?.invoke()
            OnlineStateBusinessService.getInstance().unregisterListener(this)
        }

        /**
         * End-off ends the wait without navigating.
         */
        override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
            OnlineStateBusinessService.getInstance().unregisterListener(this)
        }

        override fun onEndOffFailed(triggeredBySetOnline: Boolean) {
            OnlineStateBusinessService.getInstance().unregisterListener(this)
        }

        /**
         * A failed start-off only unregisters, so the pending navigation is dropped and the caller
         * is not told.
         */
        override fun onStartOffFailed(triggeredBySetOnline: Boolean) {
            OnlineStateBusinessService.getInstance().unregisterListener(this)
        }
    }
}
