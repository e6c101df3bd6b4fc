/*
 * Checks runtime permissions against a context and requests them through a headless platform
 * Fragment added to the activity. It also offers a dialog that leads to the app's settings page.
 * request attaches RequestFragment at once, then asks the system from that fragment. The result
 * returns to the fragment, which removes itself and reports granted only if every permission was
 * granted. showPermissionDialog goes through DialogService with a cancel button and a
 * go-to-settings button.
 */
package com.didi.sdk.foundation.permission

import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PermissionApi

/**
 * 系统权限的检查、申请与去设置引导
 */
object PermissionHelper {
    /**
     * Every request made through RequestFragment uses this request code.
     */
    private const val REQUEST_CODE = 0x5e1

    @JvmStatic
    fun shouldShowRationale(activity: FragmentActivity, permission: String): Boolean =
        activity.shouldShowRequestPermissionRationale(permission)

    /** 全部已授予时为 true；context 为空时用应用 context */
    @JvmStatic
    fun isGranted(context: Context?, permissions: List<String>): Boolean {
        // When there is no context at all, the result is not granted.
        val ctx = context ?: BusinessApi.getInstance().getAppContext() ?: return false
        // An empty list returns true, because all holds for no elements.
        return permissions.all { ctx.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
    }

    /** 经无界面 Fragment 弹出系统授权框，结果回调 [callback] */
    @JvmStatic
    fun request(activity: FragmentActivity, permission: PermissionApi.PermissionItem, callback: PermissionApi.PermissionCallback) {
        // The fragment keeps the item and callback, so it can report the result once the system
        // dialog closes.
        val fragment = RequestFragment().apply {
            item = permission
            this.callback = callback
        }
        // Committed immediately, so the fragment is attached before requestPermissions. Allowing
        // state loss lets this run even after onSaveInstanceState.
        activity.fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        // This is the platform Fragment's requestPermissions, so the result arrives in
        // RequestFragment, not in the activity.
        fragment.requestPermissions(permission.permissions.toTypedArray(), REQUEST_CODE)
    }

    /** 引导去系统设置开启权限；取消即拒绝 */
    @JvmStatic
    fun showPermissionDialog(activity: FragmentActivity, permission: PermissionApi.PermissionItem, callback: PermissionApi.PermissionCallback?) {
        // Builds one dialog button from a string resource and a type number; the type is passed on
        // as given.
        val button = { text: Int, type: Int ->
            DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(activity.getString(text)).setType(type).build()
        }
        val info = DialogServiceProvider.DialogInfo.Builder()
            .setContent(permission.desc)
            .addButton(button(R.string.hh_mic_permission_tips_dialog_btn_cancel, 2))
            .addButton(button(R.string.hh_mic_permission_tips_dialog_btn_go_settings, 1))
            .build()
        // which is compared with 1, the type given to the go-settings button. Any other value,
        // cancel included, reports a denial.
        DialogService.getInstance().showDialog(activity, info) { which, _, _ ->
            if (which == 1) {
                // The settings path calls no callback, so the caller hears nothing back from it.
                openSettings(activity)
            } else {
                callback?.onDenied(permission)
            }
        }
    }

    /** 打开本应用的系统设置页 */
    @JvmStatic
    fun openSettings(activity: FragmentActivity) =
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))

    /**
     * The tag under which RequestFragment is added.
     */
    const val TAG = "permission_request"

    /**
     * Uses the platform android.app.Fragment and activity.fragmentManager, not the androidx
     * versions.
     */
    class RequestFragment : Fragment() {
        var item: PermissionApi.PermissionItem? = null
        var callback: PermissionApi.PermissionCallback? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // A fragment whose item was never set returns here, reports nothing and stays
            // attached.
            val permission = item ?: return
            // The fragment is removed before the callback runs; if fragmentManager is already
            // null, nothing is removed.
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            // An empty grantResults, as with an interrupted request, counts as denied.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                callback?.onGranted(permission)
            } else {
                callback?.onDenied(permission)
            }
        }
    }
}
