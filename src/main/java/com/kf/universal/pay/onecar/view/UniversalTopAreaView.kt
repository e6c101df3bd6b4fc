/*
 * Builds a deduction row in code: name, value and checkbox in a line over a card container; bind
 * sets texts and visibility, setCardView swaps the card, and reset clears texts and card.
 */
package com.kf.universal.pay.onecar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.kf.universal.pay.biz.model.UniversalViewModel
import com.kf.universal.pay.onecar.view.onecar.ICardView

/** One deduction row: name, value, and a checkbox or a link arrow; a goods card may sit below. */
class UniversalTopAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val nameView = TextView(context)
    val valueView = TextView(context)
    val checkbox = CheckBox(context)
    private val cardContainer = FrameLayout(context)

    init {
        orientation = VERTICAL
        val row = LinearLayout(context)
        // Width 0 with weight 1 gives the name all the spare width.
        row.addView(nameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(valueView)
        row.addView(checkbox)
        addView(row)
        addView(cardContainer)
    }

    fun bind(item: UniversalViewModel.TotalFeeItem, isLink: Boolean, isSaveCard: Boolean) {
        nameView.text = item.name
        // A link row appends an arrow: value 5.00 shows as "5.00 >", and a null value as " >".
        valueView.text = if (isLink) "${item.value ?: ""} >" else item.value
        checkbox.visibility = if (!isLink && item.selectable) View.VISIBLE else View.GONE
        // setCardView and reset never touch visibility, so this shows the card only if it was set
        // before bind or isSaveCard is true.
        cardContainer.visibility = if (cardContainer.childCount > 0 || isSaveCard) View.VISIBLE else View.GONE
    }

    fun setCheckboxSelected(selected: Boolean) {
        // setChecked fires no OnClickListener, so this updates the box without a click callback.
        checkbox.isChecked = selected
    }

    /** The listener takes clicks on the whole row, so a link row opens from anywhere on it. */
    fun setCheckboxOnClickListener(listener: View.OnClickListener?) {
        checkbox.setOnClickListener(listener)
        setOnClickListener(listener)
    }

    fun setCardView(card: ICardView?) {
        cardContainer.removeAllViews()
        // A card view already placed in another row makes addView throw.
        card?.getView()?.let { cardContainer.addView(it) }
    }

    fun reset() {
        nameView.text = null
        valueView.text = null
        cardContainer.removeAllViews()
    }
}
