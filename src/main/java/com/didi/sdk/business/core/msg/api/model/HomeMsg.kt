/*
 * Models one message with data-class equality over its constructor properties, and that equality
 * is what lets the cards skip rebinding an equal message. ActionButton and Bottom are data classes
 * too, so they compare by value inside that check. msgTabType is declared in the body, so it plays
 * no part in equals, hashCode or copy.
 */
package com.didi.sdk.business.core.msg.api.model

/**
 * One message of the home list and the message centre, as the backend and the marketing push send
 * it (Gson fills the fields by name). Equal messages are not bound again by the cards.
 */
data class HomeMsg(
    /** The card the home list shows it in: 3, 5, 6 the normal message card, 20 the weak one. */
    var mType: Int = 3,
    var mUid: String? = null,
    var mTitle: String? = null,
    var mSubTitle: String? = null,
    var mText: String? = null,
    var mSubText: String? = null,
    var mSource: String? = null,
    var mExtendValue: String? = null,
    var mStatisticsContent: String? = null,
    var mPushTimeInSeconds: Long = 0,
    /** The link a tap on the card opens. */
    var mUrl: String? = null,
    var mActionButton: ActionButton? = null,
    var mBottom: Bottom? = null
) {
    /** The tab of the message centre the message was loaded for. */
    var msgTabType: Int = 0

    data class ActionButton(var mText: String? = null, var mUrl: String? = null)

    data class Bottom(var mText: String? = null, var mUrl: String? = null)
}
