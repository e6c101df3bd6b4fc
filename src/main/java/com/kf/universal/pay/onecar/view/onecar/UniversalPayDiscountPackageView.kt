/*
 * Bare FrameLayout card whose getView returns itself, so setCardView adds this very instance,
 * which fits in one row at a time.
 */
package com.kf.universal.pay.onecar.view.onecar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The goods card of its kind under a deduction row. */
class UniversalPayDiscountPackageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ICardView {
    override fun getView(): View = this
}
