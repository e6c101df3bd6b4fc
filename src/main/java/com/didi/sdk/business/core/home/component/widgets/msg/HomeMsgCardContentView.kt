/*
 * Lays out a message card's body as a vertical column: a main text capped at two lines with a
 * trailing ellipsis, and a smaller secondary text beneath it. Callers fill both through setData
 * and may change the main text's line cap afterwards.
 */
package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** A message card's text and its secondary text below it; an empty secondary text is hidden. */
class HomeMsgCardContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val textView = TextView(context).apply {
        textSize = 13f
        // The colour literal is typed Long because it exceeds Int's range, so toInt keeps its 32
        // bits as an ARGB int.
        setTextColor(0xFF333333.toInt())
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
    }
    private val subTextView = TextView(context).apply {
        textSize = 12f
        setTextColor(0xFF969699.toInt())
    }

    init {
        orientation = VERTICAL
        addView(textView)
        addView(subTextView)
    }

    fun setData(text: String?, subText: String?) {
        textView.text = text
        subTextView.text = subText
        subTextView.visibility = if (subText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows the text on at most [lines] lines. */
    fun setTextLineAutoAdjust(lines: Int) {
        textView.maxLines = lines
    }
}
