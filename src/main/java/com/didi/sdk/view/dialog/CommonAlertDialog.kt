/*
 * A DialogFragment whose Builder writes the title, message, button texts and click lambdas into
 * private fields of a new instance; onCreateDialog later reads them into a platform AlertDialog.
 * create returns the fragment unshown, so the caller still shows it through a FragmentManager.
 * None of the values go into arguments.
 */
package com.didi.sdk.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

/**
 * A title, a message and two buttons.
 */
class CommonAlertDialog : DialogFragment() {
    private var title: String? = null
    private var content: String? = null
    private var negativeText: String? = null
    private var positiveText: String? = null
    private var onNegative: ((DialogInterface, Int) -> Unit)? = null
    private var onPositive: ((DialogInterface, Int) -> Unit)? = null

    init {
        // Keep texts and listeners across configuration changes.
        retainInstance = true
    }

    /**
     * The click lambdas read onNegative and onPositive at click time, so a listener set after the
     * dialog is built still applies.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(content)
            .setNegativeButton(negativeText) { d, w -> onNegative?.invoke(d, w) }
            .setPositiveButton(positiveText) { d, w -> onPositive?.invoke(d, w) }
            .create()

    class Builder(private val context: Context) {
        private val dialog = CommonAlertDialog()

        fun setTitle(title: String) = apply { dialog.title = title }

        fun setContent(content: String) = apply { dialog.content = content }

        fun setNegativeButton(text: String, listener: (DialogInterface, Int) -> Unit) = apply {
            dialog.negativeText = text
            dialog.onNegative = listener
        }

        // Unlike the negative button, this takes a string resource, resolved at once through the
        // builder's context.
        fun setPositiveButton(@StringRes text: Int, listener: (DialogInterface, Int) -> Unit) = apply {
            dialog.positiveText = context.getString(text)
            dialog.onPositive = listener
        }

        // Cancelability is set directly on the fragment, not on the AlertDialog.
        fun setCancelable(cancelable: Boolean) = apply { dialog.setCancelable(cancelable) }

        fun create() = dialog
    }
}
