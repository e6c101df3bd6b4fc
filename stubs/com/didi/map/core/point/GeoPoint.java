// Stands in for the map engine's geo point (com.didi.map.core.point.GeoPoint).
package com.didi.map.core.point;

public class GeoPoint {
}
