/*
 * Mutable prompt data for one channel; title and buttonText may be null.
 */
package com.kf.universal.pay.sdk.method.model

/** A prompt to sign up for (or upgrade) a pay channel. */
class SignGuideModel {
    var channelId: Int = 0
    var title: String? = null
    var buttonText: String? = null
}
