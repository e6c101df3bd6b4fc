/*
 * Mutable page state; totalFeeItems starts empty, and each row's selected and status are Int flags
 * while selectable is a Boolean.
 */
package com.kf.universal.pay.biz.model

/** What the pay page shows; TotalFeeItem is one row of the deduction list. */
class UniversalViewModel {
    var totalFeeItems: List<TotalFeeItem> = emptyList()

    class TotalFeeItem {
        var channel: Int = 0
        var name: String? = null
        var value: String? = null
        var url: String? = null
        var selectable: Boolean = false
        var selected: Int = 0
        var status: Int = 0
        var brandCouponId: String = ""
        var deductionId: String = ""
    }
}
