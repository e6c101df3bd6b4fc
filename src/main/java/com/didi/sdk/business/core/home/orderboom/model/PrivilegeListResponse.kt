/*
 * Models the order-boom card's data: actId, boomDate and boomRange describe the activity and go
 * into the card's click tracking, while privileges holds the rows PrivilegeListViewHolder shows,
 * one per item.
 */
package com.didi.sdk.business.core.home.orderboom.model

/** The privileges of an order-boom activity. */
class PrivilegeListResponse {
    class Data {
        var actId: String? = null
        var boomDate: String? = null
        var boomRange: String? = null
        var privileges: List<Privilege>? = null

        /** One privilege row; subtitle and value are html with the part to highlight marked. */
        class Privilege(
            var title: String? = null,
            var subtitle: String? = null,
            var value: String? = null,
            var jumpUrl: String? = null
        )
    }
}
