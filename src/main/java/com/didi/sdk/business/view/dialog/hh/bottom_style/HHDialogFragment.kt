/*
 * Lays the dialog out in code as a vertical LinearLayout. Once the views exist, it calls the two
 * getters as hooks, and onStart moves the window to the bottom of the screen.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 底部样式弹窗：DialogInfo 的图标、标题、内容和按钮，贴在屏幕底部。按钮打开其链接后关闭弹窗。
 * Subclasses restyle the image and title through [getImageView] and [getTextView].
 */
open class HHDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo) : DialogFragment() {
    private var image: ImageView? = null
    private var title: KfTextView? = null

    init {
        // Keep the dialog info across configuration changes.
        retainInstance = true
    }

    open fun getImageView(): ImageView? = image

    open fun getTextView(): KfTextView? = title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16dp in pixels: at density 2.0 this is 32px, used for the root and for every button row.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
        }
        // Added even without an icon, so the slot exists for a subclass to fill.
        image = ImageView(context).also {
            if (dialogInfo.iconRes != 0) it.setImageResource(dialogInfo.iconRes)
            root.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        title = KfTextView(context).also {
            it.text = dialogInfo.title
            root.addView(it)
        }
        // Null or empty content adds no view at all.
        if (!dialogInfo.content.isNullOrEmpty()) root.addView(TextView(context).also { it.text = dialogInfo.content })
        dialogInfo.buttons.forEach { button ->
            root.addView(TextView(context).apply {
                text = button.text
                setPadding(pad, pad, pad, pad)
                // Dismisses whether or not a url was opened.
                setOnClickListener {
                    if (!button.url.isNullOrEmpty()) BusinessRouter.getInstance().openUrl(context, button.url)
                    dismiss()
                }
            })
        }
        // The return values are unused; these calls only give an override a point at which image
        // and title are already set.
        getImageView()
        getTextView()
        return root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because super.onStart has shown the dialog's window by then; dialog is
        // null when the fragment is not shown as a dialog.
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }
}
