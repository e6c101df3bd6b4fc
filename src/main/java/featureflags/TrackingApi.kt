/*
 * Forwards an event ID and its parameter map unchanged to Omega.trackEvent.
 */
package featureflags

import com.didichuxing.omega.sdk.Omega

object TrackingApi {
    fun trackEvent(eventId: String?, mapTracks: Map<String, Any>) {
        Omega.trackEvent(eventId, mapTracks)
    }
}
