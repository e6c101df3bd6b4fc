/*
 * Sealed set of view events; a Kotlin when over it is exhaustive, so adding a subclass breaks
 * every exhaustive when until it is handled, and the data classes compare by value.
 */
package com.kf.universal.pay.onecar.manager.impl

/** What the pay page's views ask the pay manager to do. */
sealed class UniversalMainPayIntent {
    data class CheckBoxClick(val channel: Int, val selected: Boolean) : UniversalMainPayIntent()
    data class DeductionClick(val url: String) : UniversalMainPayIntent()
    data class TimesCardID(val id: String) : UniversalMainPayIntent()
    data class AddChannelID(val channel: Int) : UniversalMainPayIntent()
    data class RemoveChannelID(val channel: Int) : UniversalMainPayIntent()
}
