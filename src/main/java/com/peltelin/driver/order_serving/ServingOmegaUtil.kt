/*
 * Reports one tracking event per call, with the option state under the key option_state.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.Tracker

/**
 * 服务中页面的埋点
 */
object ServingOmegaUtil {

    /** 行程结束评价页的选项状态：1 已选，0 未选 */
    @JvmStatic
    fun sendOptionState(optionState: Int) {
        Tracker.getInstance().trackEvent("hh_evaluate_option_state", mapOf("option_state" to optionState))
    }
}
