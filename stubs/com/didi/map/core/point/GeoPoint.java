// Stand-in for com.didi.map.core.point.GeoPoint (the vendor's map SDK): a point on the map engine's grid; the app only passes it along, so it has no members yet.
package com.didi.map.core.point;

public class GeoPoint {
}
