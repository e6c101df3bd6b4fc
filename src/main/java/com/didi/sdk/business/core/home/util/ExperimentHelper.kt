/*
 * Answers whether the home page's marketing-resource exposure experiment is on, asking
 * ExperimentManager for the toggle on every call rather than caching it.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ExperimentManager

/** The home page's experiment: marketing-resource exposure reporting, off unless configured on. */
object ExperimentHelper {
    private const val TOGGLE = "hh_home_mkt_resource_exposure"

    @JvmStatic
    fun isEnabled(): Boolean = ExperimentManager.instance().get(TOGGLE).getValue()
}
