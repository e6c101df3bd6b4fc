/*
 * Reports a tap on a pay method row with its list position and payType.
 */
package com.kf.universal.pay.onecar.view.listener

/** Clicks on the pay method rows. */
interface OnPayMethodClickListener {
    fun onPayMethodClick(position: Int, payType: Int)
}
