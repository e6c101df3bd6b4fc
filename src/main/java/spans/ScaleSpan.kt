/*
 * Sets the same pixel size when text is measured and when it is drawn, so layout and drawing agree
 * for the spanned range.
 */
package spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Sets the text size of its range to a size in pixels.
 */
class ScaleSpan(private val textSizePx: Float) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSize = textSizePx
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.textSize = textSizePx
    }
}
