// Stand-in for com.didi.common.map.model.GeoPoint (the vendor's map SDK): a point on the map; the app only passes it along, so it has no members yet.
package com.didi.common.map.model;

public class GeoPoint {
}
