/*
 * Server prepay answer; both channel param holders default to null, so a reader checks the one its
 * channel needs.
 */
package com.kf.universal.pay.sdk.method.model

/** The server's prepay answer: the pay channel and the parameters of that channel's SDK. */
class PrepayInfo {
    var channelId: Int = 0
    var unionPayParams: UnionPayParams? = null
    var monthPayParams: MonthPayParams? = null

    class UnionPayParams(val orderInfo: String?)

    class MonthPayParams(val json: String?)
}
