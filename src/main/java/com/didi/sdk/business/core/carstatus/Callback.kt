/*
 * Single result callback; false covers refusals, intercepts and network errors.
 */
package com.didi.sdk.business.core.carstatus

/** 出车/收车结果回调 */
interface Callback {
    fun onResult(success: Boolean)
}
