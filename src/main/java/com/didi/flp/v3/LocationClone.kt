/*
 * Copies a Location through its copy constructor, and returns null for null input.
 */
package com.didi.flp.v3

import android.location.Location
import android.os.Build
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

fun clone(location: Location?): Location? {
    if (location == null) return null
    var result: Location? = null
    // Up to API 25, a failing copy is logged and null is returned rather than throwing.
    if (Build.VERSION.SDK_INT <= 25) {
        try {
            result = Location(location)
        } catch (e: Exception) {
            LogHelper.logWarn("cloneLocation fail:${e.message}")
        }
    } else {
        result = Location(location)
    }
    return result
}
