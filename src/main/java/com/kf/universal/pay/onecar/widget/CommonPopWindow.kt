/*
 * Wraps a PopupWindow around a layout that the subclass chooses, inflated once when the object is
 * built and reused for every popup. Subclasses supply the layout, the outside-touch setting, the
 * drop-down offsets from the anchor and the formatting of tip text. showPopWindow builds a popup
 * only when none is showing, and any dismissal runs the listener set through setDismissListener.
 */
package com.kf.universal.pay.onecar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kf.universal.pay.onecar.R

/**
 * 此类为自定义 PopupWindow
 */

abstract class CommonPopWindow(val context: Context) {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun isOutsideTouchable(): Boolean

    abstract fun getXOffset(anchor: View): Int

    abstract fun getYOffset(anchor: View): Int

    abstract fun getTipsText(text: String): CharSequence

    /**
     * getLayoutId is called while the base class is being constructed, so it must not rely on
     * state that the subclass sets up later.
     */
    @SuppressLint("InflateParams")
    val mView: View = LayoutInflater.from(context).inflate(
            getLayoutId(), null
    )
    protected var mPopupWindow: PopupWindow? = null
    protected var mCloseListener: (() -> Unit)? = null

    fun showPopWindow(anchor: View): PopupWindow {
        // While a popup is already showing, the call returns it as is, without reapplying the
        // offsets or moving it.
        if (mPopupWindow == null || !mPopupWindow!!.isShowing) {
            mPopupWindow = PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.setBackgroundDrawable(ColorDrawable())
                this.isOutsideTouchable = this@CommonPopWindow.isOutsideTouchable()
                this.isTouchable = true
                this.isFocusable = false
                this.setOnDismissListener { mCloseListener?.invoke() }
                this.showAsDropDown(
                        anchor,
                        getXOffset(anchor),
                        getYOffset(anchor)
                )
            }
        }
        return mPopupWindow!!
    }

    fun setDismissListener(listener: () -> Unit) {
        this.mCloseListener = listener
    }


    fun setVisible(isShow: Boolean) {
        mView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun dismissPopWindow() {
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            mPopupWindow?.dismiss()
            // Clearing the reference sets this apart from dismiss, which keeps the old popup until
            // the next show replaces it.
            mPopupWindow = null
        }
    }

    fun dismiss() {
        mPopupWindow?.dismiss()
    }

    fun setTipsText(text: String) {
        val textView = mView.findViewById<TextView>(R.id.pay_tips_text)
        textView?.text = getTipsText(text)
    }


}
