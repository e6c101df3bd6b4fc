/*
 * Pairs each car choice or seat count with a mutable selected flag.
 */
package model

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo

/**
 * 行程确认弹窗中的可选项
 */
class TravelSelectModel {
    class CarSelect(val carItem: ConfirmInfo.CarItem, var isSelected: Boolean)

    class SeatSelect(val count: Int, var isSelected: Boolean)
}
