/*
 * Routes a ConfirmDialog's two buttons to their button infos. When a button's info was supplied,
 * the button notifies the optional DialogListener with null arguments and then opens that info's
 * url through BusinessRouter. Confirm maps to onSuccess and cancel maps to onFailure. Both paths
 * end by dismissing the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.dialog.ConfirmDialog
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class AlertDialogListener(private val confirmInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
                          private val listener: DialogServiceProvider.DialogListener<Any>?,
                          private val activity: Activity,
                          private val dialog: ConfirmDialog,
                          private val cancelInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?
) : KfDialog.OnDialogClickListener {


    override fun cancel() {
        // With no cancel info the listener is not told and no url opens; only the dismiss below
        // runs.
        if (cancelInfo != null) {
            val clickEvent = cancelInfo.clickEvent
            // Cancel reports onFailure to the listener before any url opens.
            listener?.onFailure(null, null, null)
            if (!TextUtil.Checker.isEmpty(cancelInfo.url)) {
                BusinessRouter.getInstance().openScheme(activity, cancelInfo.url)
            }
        }
        dialog.dismiss()
    }

    override fun onConfirm() {
        if (confirmInfo != null) {
            val clickEvent = confirmInfo.clickEvent
            // Confirm reports onSuccess, then opens the confirm url if it is non-empty.
            listener?.onSuccess(null, null, null)
            if (!TextUtil.Checker.isEmpty(confirmInfo.url)) {
                BusinessRouter.getInstance().openScheme(activity, confirmInfo.url)
            }
        }
        // This is reached even when confirmInfo is null, so confirm always closes the dialog.
        dialog.dismiss()
    }
}
