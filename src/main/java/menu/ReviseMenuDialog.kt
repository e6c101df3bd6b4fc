/*
 * Shows a two-item menu built from string resource ids and passes the choice to a Listener.
 * Builder sets the texts and the listener on a fresh dialog before it is shown, and onCreateDialog
 * reads them.
 */
package menu

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

/**
 * The modify/delete menu of a saved address.
 */
class ReviseMenuDialog : DialogFragment() {

    interface Listener {
        fun onModify(dialog: DialogFragment)

        fun onDelete(dialog: DialogFragment)
    }

    private var modifyText = 0
    private var deleteText = 0
    private var listener: Listener? = null

    init {
        // Keep texts and listener across configuration changes.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = arrayOf<CharSequence>(getString(modifyText), getString(deleteText))
        // Index 0 calls onModify and any other index calls onDelete. With no listener set, a tap
        // only closes the menu.
        return AlertDialog.Builder(activity).setItems(items) { _, which ->
            if (which == 0) listener?.onModify(this) else listener?.onDelete(this)
        }.create()
    }

    class Builder {
        /**
         * Each Builder owns one dialog, and build returns that dialog rather than a copy.
         */
        private val dialog = ReviseMenuDialog()

        fun setModifyText(@StringRes text: Int) = apply { dialog.modifyText = text }

        fun setDeleteText(@StringRes text: Int) = apply { dialog.deleteText = text }

        fun setListener(listener: Listener) = apply { dialog.listener = listener }

        fun build() = dialog
    }
}
