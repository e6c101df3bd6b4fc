/*
 * Acts on the confirm button only; cancel does nothing. Confirm opens one of the data's two urls,
 * chosen by isRight, and then dismisses the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.ConfirmDialog
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class OldInfoDialogListener(private val isRight: Boolean,
                            private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
                            private val context: Context?,
                            private val listener: ConfirmDialog
) : KfDialog.OnDialogClickListener {
    override fun cancel() {

    }

    override fun onConfirm() {
        // isRight true picks right_url and false picks left_url; the value is held in rightUrl
        // either way.
        val rightUrl = if (isRight) {
            data.right_url
        } else {
            data.left_url
        }
        // An empty url or a null context skips the open but not the dismiss.
        if (!TextUtil.Checker.isEmpty(rightUrl) && context != null) {
            BusinessRouter.getInstance().openScheme(context, rightUrl)
        }
        listener.dismiss()
    }
}
