/*
 * Handles a ConfirmDialog where only the confirm button acts. Confirm notifies the optional
 * DialogListener of success and opens the button info's url through BusinessRouter if it is
 * non-empty. It then dismisses the dialog; cancel is left empty.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.dialog.ConfirmDialog
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class SystemInterceptDialogListener(private val info: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
                             private val listener: DialogServiceProvider.DialogListener<Any>?,
                             private val activity: Activity,
                             private val dialog: ConfirmDialog
) : KfDialog.OnDialogClickListener {
    override fun cancel() {
    }

    override fun onConfirm() {
        // A null info skips both the notification and the url, leaving only the dismiss.
        if (info != null) {
            val clickEvent = info.clickEvent
            // Success is reported before the url opens, always with null arguments.
            listener?.onSuccess(null, null, null)
            if (!TextUtil.Checker.isEmpty(info.url)) {
                BusinessRouter.getInstance().openScheme(activity, info.url)
            }
        }
        dialog.dismiss()
    }
}
