/*
 * Process-wide singleton that forwards tracking events to the current trackDelegate. Any event
 * sent while no delegate is set is dropped.
 */
package com.didi.sdk.business.core.msg.api.config

object TrackConfig {

    var trackDelegate: TrackDelegate? = null

    fun track(name: String, params: MutableMap<String, Any?>?) {
         trackDelegate?.onEvent(name, params)
    }

    interface TrackDelegate {
        fun onEvent(name: String, params: MutableMap<String, Any?>?)
    }
}
