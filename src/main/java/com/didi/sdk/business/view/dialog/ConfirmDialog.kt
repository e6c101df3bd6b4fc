/*
 * Builds and shows a non-cancelable framework AlertDialog from the public fields, then routes its
 * button taps to listener. The fields must be set before show, which reads them once.
 */
package com.didi.sdk.business.view.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

/**
 * 确认弹窗：标题、内容和一到两个按钮（framework AlertDialog）。按钮不自动关闭弹窗，点击交给
 * [KfDialog.OnDialogClickListener]，由它调用 [dismiss]。
 */
open class ConfirmDialog(private val activity: Activity) {
    var title: String? = null
    var content: String? = null
    var confirmText: String? = null

    /** Null: no cancel button. */
    var cancelText: String? = null
    var listener: KfDialog.OnDialogClickListener? = null

    private var dialog: AlertDialog? = null

    fun show() {
        val builder = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(confirmText ?: activity.getString(android.R.string.ok), null)
        if (cancelText != null) builder.setNegativeButton(cancelText, null)
        val d = builder.create()
        dialog = d
        d.show()
        // The buttons exist only after show(). Setting their click listeners here replaces the
        // dialog's own handler, which would dismiss it, so the dialog stays open until dismiss is
        // called.
        d.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { listener?.onConfirm() }
        // There is no negative button when cancelText is null, hence the safe call.
        d.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener { listener?.cancel() }
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dismiss() {
        dialog?.dismiss()
    }
}
