// Stand-in for com.didi.map.outer.model.LatLng (the vendor's map SDK): a plain latitude/longitude value, the same
// value as the common map model's.
package com.didi.map.outer.model;

public class LatLng extends com.didi.common.map.model.LatLng {
    public LatLng(double latitude, double longitude) {
        super(latitude, longitude);
    }

    public LatLng(LatLng other) {
        super(other);
    }
}
