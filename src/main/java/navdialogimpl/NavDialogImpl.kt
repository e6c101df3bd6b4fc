/*
 * Wraps one dialog shown by DialogService and forwards its button and dismiss events to the
 * listeners set here.
 */
package navdialogimpl

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider

/**
 * A navigation dialog built from a DialogInfo and shown through [DialogService]; reports the
 * pressed button (code, index, text) and the dismissal.
 */
class NavDialogImpl(private val dialogInfo: DialogServiceProvider.DialogInfo) {
    private var buttonListener: DialogServiceProvider.ButtonClickListener? = null
    private var dismissListener: (() -> Unit)? = null
    private var dialog: Dialog? = null

    fun setOnButtonClickListener(listener: DialogServiceProvider.ButtonClickListener) {
        buttonListener = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun show(activity: FragmentActivity) {
        // The listeners are read when an event fires, so setting them after show still takes
        // effect. A second show replaces the dialog that is kept.
        dialog = DialogService.getInstance().showDialog(activity, dialogInfo) { code, index, text ->
            buttonListener?.onButtonClick(code, index, text)
        }.also { it.setOnDismissListener { dismissListener?.invoke() } }
    }

    fun dismiss() {
        // Closes the last dialog shown; before any show it does nothing.
        dialog?.dismiss()
    }
}
