/*
 * Value and callback types of location lookups. SearchLoc is an immutable latitude/longitude pair
 * returned by LocService.getLocation, and Callback reports a city lookup as a city id or as a
 * failure.
 */
package com.didi.sdk.business.api;

/** Location types handed out by {@link LocService}. */
public interface LocationApi {
    /** Result of a city look-up. */
    interface Callback {
        void onSuccess(String cityId);

        void onFailure();
    }

    class SearchLoc {
        public final double lat;
        public final double lng;

        public SearchLoc(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
