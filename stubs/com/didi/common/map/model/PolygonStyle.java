// Stand-in for com.didi.common.map.model.PolygonStyle (the vendor's map SDK): the look of a polygon; the app only passes it along, so it has no members yet.
package com.didi.common.map.model;

public class PolygonStyle {
}
