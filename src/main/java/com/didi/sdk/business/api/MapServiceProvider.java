/*
 * Mutable value types for navigation; MapService reads only the destination Poi's lat and lng.
 */
package com.didi.sdk.business.api;

/** Map types of the business API. */
public interface MapServiceProvider {
    /** A place on the map. */
    class Poi {
        public String name;
        public double lat;
        public double lng;
    }

    /** Where a navigation goes. */
    class NavInfo {
        public Poi dest;
    }
}
