/*
 * Adapts the recorder module's view requests to the app's own services: toasts go to ToastService,
 * dialogs go to DialogService, and the permission card is inflated from the app's layout. The
 * dialog and the card come back wrapped in the module's small interfaces, so the module can
 * dismiss or place them without knowing the app's types.
 */
package com.peltelin.driver.launch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.permission.PermissionTextFacade
import com.peltelin.driver.R

/** The recorder module's guide views, over the app's dialog and toast services. */
class RecorderBizViewService : BizViewService {
    override fun showToast(msg: String) = ToastService.getInstance().showToast(msg)

    /** Two buttons: the negative (type 2) and the highlighted positive (type 1). */
    override fun showDialog(
        activity: FragmentActivity,
        title: String?,
        content: String?,
        positiveBtnText: String?,
        positiveBtnClickListener: Runnable?,
        negativeBtnText: String?,
        negativeBtnClickListener: Runnable?
    ): BizViewService.BizDialog {
        val button = { text: String?, type: Int -> DialogInfo.DialogButtonInfo.Builder().setText(text).setType(type).setHighlight(type == 1).build() }
        // The negative button is added before the positive one, so it comes first in the dialog's
        // button list.
        val info = DialogInfo.Builder().setTitle(title).setContent(content)
            .addButton(button(negativeBtnText, 2)).addButton(button(positiveBtnText, 1)).build()
        // The click's which value picks the listener: 1 runs the positive one, and any other value
        // runs the negative one. A null listener means the click does nothing more.
        val dialog = DialogService.getInstance().show(activity, info) { which, _, _ ->
            (if (which == 1) positiveBtnClickListener else negativeBtnClickListener)?.run()
        }
        return object : BizViewService.BizDialog {
            override fun dismiss() = dialog.dismiss()
        }
    }

    /** The microphone's permission card: its title and what it is for. */
    override fun createPermissionFloatCardView(context: Context): BizViewService.BizPermissionFloatCardView {
        // The card is inflated with no parent, so it has no layout params until the module adds it
        // to a container.
        val card = LayoutInflater.from(context).inflate(R.layout.map_common_permission_desc_view, null)
        card.findViewById<TextView>(R.id.permission_name).text = PermissionTextFacade.micWindowTitle()
        card.findViewById<TextView>(R.id.permission_desc).text = PermissionTextFacade.micWindowContent()
        return object : BizViewService.BizPermissionFloatCardView {
            override fun getView(): View = card
        }
    }
}
