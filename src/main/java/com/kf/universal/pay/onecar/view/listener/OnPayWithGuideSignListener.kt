/*
 * Extends the pay method click listener with two sign guide callbacks: a click that reports its
 * position and whether it is last, and a confirm.
 */
package com.kf.universal.pay.onecar.view.listener

import androidx.annotation.Nullable
import com.kf.universal.pay.sdk.method.model.SignGuideModel

interface OnPayWithGuideSignListener : OnPayMethodClickListener {

    /**
     * 去开通或者去升级
     */
    fun onSignGuideClick(position: Int, guideModel: SignGuideModel, isLast: Boolean)

    /**
     * 确认
     */
    fun onSignGuideConfirm(@Nullable signGuideModel: SignGuideModel)
}
