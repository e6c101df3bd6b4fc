/*
 * Sends one GET per click-tracking url through NetRequestManager; a null list does nothing and
 * empty urls are skipped.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType

/** Reports an ad's click to each of its third-party click-tracking urls (a GET to each). */
object HomeAdTrackHelper {
    @JvmStatic
    fun trackClick(clickTracks: List<String>?) {
        // Each request gets a null callback, so its response is not looked at.
        clickTracks?.filter { it.isNotEmpty() }?.forEach { url ->
            NetRequestManager.getInstance().request<Any>(NetParam.Builder().url(url).requestType(NetRequestType.GET).build(), null)
        }
    }
}
