/*
 * Lays out a message card's header as one row: a bold title followed by a smaller subtitle padded
 * 16 px from it, with the subtitle dropped from layout when empty. The setMaxEms overloads cap the
 * title's width and decide whether it may wrap to a second line.
 */
package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** A message card's title and its subtitle beside it; an empty subtitle is hidden. */
class HomeMsgCardTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val titleView = TextView(context).apply {
        textSize = 16f
        setTextColor(0xFF000000.toInt())
        typeface = Typeface.DEFAULT_BOLD
    }
    private val subTitleView = TextView(context).apply {
        textSize = 12f
        setTextColor(0xFFFA8002.toInt())
        setPadding(16, 0, 0, 0)
    }

    init {
        orientation = HORIZONTAL
        addView(titleView)
        addView(subTitleView)
    }

    fun setData(title: String?, subTitle: String?) {
        titleView.text = title
        subTitleView.text = subTitle
        subTitleView.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setMaxEms(maxEms: Int) {
        titleView.maxEms = maxEms
        titleView.maxLines = 1
    }

    /** Up to two lines: the limit for a one-line title, for the first of two lines and for the second. */
    fun setMaxEms(oneLine: Int, firstOfTwo: Int, secondOfTwo: Int) {
        // Only the largest of the three limits is applied, as one width for both lines; for
        // example (8, 10, 6) gives maxEms 10 with at most two lines.
        titleView.maxEms = maxOf(oneLine, firstOfTwo, secondOfTwo)
        titleView.maxLines = 2
    }
}
