/*
 * Binds a ConfirmDialog's buttons to the urls carried in a SetOnlineStatusData. Each button opens
 * its url through BusinessRouter when it can. It then dismisses the dialog held in the field named
 * listener.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.ConfirmDialog
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

/**
 * KfDialog listener: confirm opens left_url, cancel opens right_url.
 */
class OldDialogListener(private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
                        private val listener: ConfirmDialog,
                        private val context: Context?)
    : KfDialog.OnDialogClickListener {
    override fun cancel() {
        openUrl(data.right_url)
        listener.dismiss()
    }

    /**
     * Opening is skipped when context is null or the url is empty, so a button without a url only
     * closes the dialog.
     */
    private fun openUrl(url: String) {
        if (context != null && !TextUtil.Checker.isEmpty(url)) {
            BusinessRouter.getInstance().openScheme(context, url)
        }
    }

    override fun onConfirm() {
        openUrl(data.left_url)
        listener.dismiss()
    }
}
