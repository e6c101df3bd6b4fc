/*
 * Assigning layoutParams back after the change makes the view request a new layout. A view whose
 * params lack margins is left untouched.
 */
package com.didi.sdk.tools.utils

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /** Sets the view's top margin in px, when its layout params have margins. */
    @JvmStatic
    fun setTopMargin(view: View, topMargin: Int) {
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin = topMargin
        view.layoutParams = lp
    }
}
