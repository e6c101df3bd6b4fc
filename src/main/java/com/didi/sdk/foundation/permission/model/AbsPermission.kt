/*
 * Decides how to handle one permission request: report it as granted at once, refuse it without
 * asking, or launch the system request. Each result goes to the abstract onPermissionRequest,
 * onPermissionGranted and onPermissionDenied hooks that subclasses implement. requestPermission
 * runs its checks in a fixed order: already granted, rationale needed, then optional and denied
 * before, and only then the actual request. showTips and hideTips share a card on the window's
 * decor view, found by the permissionTips id, while showDialog shows a dialog through
 * DialogService. checkPermissionStatus and isPermissionGranted either pass the current state to
 * the hooks or only report it.
 */
package com.didi.sdk.foundation.permission.model

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Permission
import com.didi.sdk.business.api.PermissionApi
import com.didi.sdk.foundation.permission.PermissionHelper
import com.didi.sdk.foundation.permission.PermissionRecord
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.KfTextView

internal abstract class AbsPermission : PermissionApi.PermissionRequester, PermissionApi.PermissionChecker {

    /**
     * 是否应该显示原因
     */
    private fun shouldShowRationale(activity: FragmentActivity, permission: PermissionApi.PermissionItem): Boolean {
        // Returns true as soon as any one of the item's permissions needs a rationale. An item
        // with no permissions yields false.
        permission.permissions.forEach {
            if (PermissionHelper.shouldShowRationale(activity, it)) {
                return true
            }
        }
        return false
    }

    /**
     * 请求授权
     */
    override fun requestPermission(
        activity: FragmentActivity,
        permission: PermissionApi.PermissionItem,
        callback: PermissionApi.PermissionCallback?
    ): Int {
        // Returns 0 only when everything is already granted. Every other path returns -1,
        // including a launched system request, whose result arrives later through the callback.
        val isGranted = PermissionHelper.isGranted(null, permission.permissions)
        if (isGranted) {
            onPermissionGranted(activity, callback, permission)
            return 0
        }

        // When the platform asks for a rationale, the request is refused without the system
        // prompt. onPermissionDenied runs first and the denial is recorded after it.
        val needShowRationale = shouldShowRationale(activity, permission)
        if (needShowRationale) {
            onPermissionDenied(activity, callback, permission)
            PermissionRecord.record(permission)
            return -1
        }

        // An optional permission that was denied before is refused here without showing the system
        // prompt again, and the denial is recorded once more.
        if (permission.isOptional && PermissionRecord.wasDenied(permission)) {
            onPermissionDenied(activity, callback, permission)
            PermissionRecord.record(permission)
            return -1
        }

        try {
            // The hook runs before the system request starts. Both outcomes below call hideTips
            // first, so a tips card shown in the meantime is hidden again before the result is
            // reported.
            onPermissionRequest(activity, permission)
            PermissionHelper.request(activity, permission, object : PermissionApi.PermissionCallback {
                override fun onGranted(permission: PermissionApi.PermissionItem) {
                    hideTips(activity)
                    onPermissionGranted(activity, callback, permission)
                }

                override fun onDenied(permission: PermissionApi.PermissionItem) {
                    hideTips(activity)
                    // Here the denial is recorded before onPermissionDenied runs, which is the
                    // reverse of the rationale path above.
                    PermissionRecord.record(permission)
                    onPermissionDenied(activity, callback, permission)
                }

            })
        } catch (e: Exception) {
            // If the hook or the request throws, tips are hidden and a denial is reported, but
            // nothing is written to PermissionRecord.
            e.printStackTrace()
            hideTips(activity)
            onPermissionDenied(activity, callback, permission)
        }
        return -1
    }

    abstract fun onPermissionRequest(activity: FragmentActivity, permission: PermissionApi.PermissionItem)
    abstract fun onPermissionGranted(activity: FragmentActivity, callback: PermissionApi.PermissionCallback?, permission: PermissionApi.PermissionItem)
    abstract fun onPermissionDenied(activity: FragmentActivity, callback: PermissionApi.PermissionCallback?, permission: PermissionApi.PermissionItem)

    /**
     * 隐藏权限提示
     */
    fun hideTips(activity: FragmentActivity) {
        // Does nothing when the decor view is not a FrameLayout or no tips card has been added
        // yet.
        val decorView = (activity.window.decorView as? FrameLayout) ?: return
        val tipsView = decorView.findViewById<View>(R.id.permissionTips)
        tipsView?.visibility = View.GONE
    }

    /**
     * 显示dialog
     */
    open fun showDialog(
        activity: FragmentActivity,
        title: String? = null,
        content: String? = null,
        negativeBtn: String? = null,
        negativeClick: Runnable? = null,
        positiveBtn: String? = null,
        positiveClick: Runnable? = null,
        pageShowEvent: DialogServiceProvider.DialogInfo.TrackEvent? = null
    ): DialogFragment? {

        // A button is added only for a non-null label. The negative button comes first with type
        // 2, and the positive button follows with type 1 and highlighting.
        val dialogInfoBuilder = DialogServiceProvider.DialogInfo.Builder().apply {
            setTitle(title)
            setContent(content)
            setPageShowEvent(pageShowEvent)
            negativeBtn?.let {
                addButton(
                    DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .setText(it)
                        .setType(2)
                        .build()
                )
            }
            positiveBtn?.let {
                addButton(
                    DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .setText(it)
                        .setType(1)
                        .setHighlight(true)
                        .build()
                )
            }
        }

        // The click handler runs positiveClick only when which is 1. Any other value, such as 2
        // from the negative button, runs negativeClick.
        return DialogService.getInstance()
            .show(
                activity,
                dialogInfoBuilder.build(),
                { which: Int, index: Int, text: String? ->
                    // 1 为确认按钮，其余按取消处理
                    if (which == 1) {
                        positiveClick?.run()
                    } else {
                        negativeClick?.run()
                    }
                }
            )
    }

    /**
     * 判断是否应该使用默认提示
     */
    private fun shouldUseDefaultTips(): Boolean {
        val permissionSettings = Permission.getInstance().getSettings()
        // The hh card layout is used unless settings exist with type 1. For example, null settings
        // or type 0 give the hh layout, and type 1 gives the kf layout.
        return permissionSettings == null || permissionSettings.type != 1
    }

    /**
     * 未传入activity时取顶部activity
     */
    private fun resolveActivity(fromDisplayActivity: FragmentActivity?): FragmentActivity? =
        fromDisplayActivity
            ?: BusinessApi.getInstance().getTopActivity()

    /**
     * 显示权限提示卡片
     */
    fun showTips(activity: FragmentActivity, title: String, content: String) {
        val decorView = (activity.window.decorView as? FrameLayout) ?: return
        val layoutResId =
            if (shouldUseDefaultTips()) R.layout.hh_layout_permission_tips_card else R.layout.kf_layout_permission_tips_card

        // An existing card is reused by its id, so repeated calls do not stack cards. A new card
        // is inflated into the decor view only on the first call.
        val tipRootView = decorView.findViewById<View>(R.id.permissionTips)
            ?: LayoutInflater.from(activity).inflate(layoutResId, decorView, true)

        val titleView = tipRootView.findViewById<KfTextView>(R.id.permissionTipsTitleView)
        val contentView = tipRootView.findViewById<KfTextView>(R.id.permissionTipsContentView)

        titleView.text = title
        contentView.text = content

        // Makes the card visible on every call, which undoes the GONE that hideTips set.
        tipRootView.visibility = View.VISIBLE
    }

    /**
     * 展示弹窗和提示
     */
    fun showPermissionDesc(
        activity: FragmentActivity,
        permission: PermissionApi.PermissionItem,
        callback: PermissionApi.PermissionCallback?
    ) {
        // The dialog appears only when the item asks for one, but the tip with the item's desc is
        // always shown.
        if (permission.needDialog()) {
            PermissionHelper.showPermissionDialog(activity, permission, callback)
        }

        PermissionRecord.showTip(activity, permission.desc)
    }

    /**
     * 检测权限状态
     *
     * @param activity      上下文
     * @param permission    权限项
     * @param needPreHandle 是否需要预处理，如果是true则会调用授权或拒绝的处理方法，否则只回调结果
     * @param callback      检测回调结果
     */
    override fun checkPermissionStatus(
        activity: FragmentActivity?,
        permission: PermissionApi.PermissionItem,
        needPreHandle: Boolean,
        callback: PermissionApi.PermissionStatusCallback?
    ) {
        // With needPreHandle, the hooks get a null callback and the callback passed in is never
        // called. If no activity can be resolved, the method returns without reporting anything.
        val isGranted = PermissionHelper.isGranted(null, permission.permissions)
        if (needPreHandle) {
            val targetActivity = resolveActivity(activity) ?: return
            if (isGranted) {
                onPermissionGranted(targetActivity, null, permission)
            } else {
                onPermissionDenied(targetActivity, null, permission)
            }
        } else {
            if (isGranted) {
                callback?.onGranted(permission)
            } else {
                callback?.onDenied(permission)
            }
        }
    }

    /**
     * 权限是否已经申请
     * @param activity      上下文
     * @param permission    权限项
     * @param needPreHandle 是否需要预处理，如果是true则会调用授权或拒绝的处理方法
     * @return true:已授权，false:未授权
     */
    override fun isPermissionGranted(
        activity: FragmentActivity?,
        permission: PermissionApi.PermissionItem,
        needPreHandle: Boolean
    ): Boolean {
        val isGranted = PermissionHelper.isGranted(null, permission.permissions)
        if (needPreHandle) {
            // When no activity can be resolved, the hooks are skipped but the granted state is
            // still returned.
            val targetActivity = resolveActivity(activity) ?: return isGranted
            if (isGranted) {
                onPermissionGranted(targetActivity, null, permission)
            } else {
                onPermissionDenied(targetActivity, null, permission)
            }
        }
        return isGranted
    }

}
