/*
 * A loading dialog built in code, whose layout, dimming and transparent window are fixed in init;
 * only the message changes later, through setMessage. creator.create gets the instance from a
 * DimWidgetFactory, so a factory may return a subclass, and then applies the message and the
 * cancelable flag.
 */
package widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The loading dialog: a spinner over a message, on a dimmed window or not.
 */
open class Dialog2(context: Context, private val dimEnable: Boolean) : Dialog(context) {

    private val messageView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        // 16 dp in pixels, for example 32 px at density 2, truncated to an int.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0xCC000000.toInt())
            addView(ProgressBar(context))
            addView(messageView)
        })
        window?.apply {
            // A transparent window background leaves only the layout's own background visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Dimming is set explicitly either way, so the result does not depend on the theme's
            // default.
            if (dimEnable) addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            else clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    fun setMessage(msg: String?) {
        messageView.text = msg
    }

    fun getMessage(): CharSequence = messageView.text

    fun isDimEnabled(): Boolean = dimEnable

    fun isShowingLoading(): Boolean = isShowing

    object creator {
        /**
         * The factory makes the dialog; the message and cancelable flag are set on it here.
         */
        fun create(context: Context, msg: String, cancelable: Boolean, showDim: Boolean,
                   factory: DimWidgetFactory): Dialog2 =
            factory.dimWidget(context, showDim).apply {
                setMessage(msg)
                setCancelable(cancelable)
            }
    }
}
