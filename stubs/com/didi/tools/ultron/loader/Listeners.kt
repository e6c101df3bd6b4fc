// Stand-in for the Ultron SDK's loader callbacks (com.didi.tools.ultron.loader).
package com.didi.tools.ultron.loader

interface TrackListener {
    fun trackEvent(name: String, params: Map<String, Any>)
}

interface ToggleListener {
    fun isToggleOpen(toggleId: String): Boolean
}

interface InitFinishedListener {
    fun onInitFinished()
}
