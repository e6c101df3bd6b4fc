/*
 * Nests the banner model that HomePageInfo's carousel lists. Every Banner property has a default,
 * so it can be built with no arguments, and clickTracks is the url list that
 * HomeAdTrackHelper.trackClick reports to.
 */
package com.didi.sdk.business.core.home.model

/** The marketing resources of the home page. */
class HomeRewardInfo {
    class Data {
        /** A marketing banner: its text, where a tap goes ("h5" page or "applets") and its tracking. */
        class Banner(
            var activityId: String? = null,
            var title: String? = null,
            var content: String? = null,
            var jumpUrl: String? = null,
            var jumpUrlType: String? = null,
            var logData: Map<String, Any?>? = null,
            var clickTracks: List<String>? = null
        )
    }
}
