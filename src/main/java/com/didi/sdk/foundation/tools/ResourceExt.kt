/*
 * Resource lookups through AppHelper's app context, plus a text setter that accepts null.
 */
package com.didi.sdk.foundation.tools

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

/** The app's colour by resource id. */
fun colorOf(@ColorRes id: Int): Int = AppHelper.getAppContext().getColor(id)

/** A dimension resource in px. */
fun getDimen(@DimenRes id: Int): Int = AppHelper.getAppContext().resources.getDimensionPixelSize(id)

/** Sets the text, an empty one for null. */
fun TextView.setSafeText(text: CharSequence?) {
    // Null becomes an empty string, so a reused view always loses its previous text.
    this.text = text ?: ""
}
