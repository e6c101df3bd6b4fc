/*
 * A goods card exposes the View that UniversalTopAreaView.setCardView places under a row.
 */
package com.kf.universal.pay.onecar.view.onecar

import android.view.View

/** A goods card (save card, member card, discount package) shown under a deduction row. */
interface ICardView {
    fun getView(): View
}
