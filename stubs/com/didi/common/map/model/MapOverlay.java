// Stand-in for com.didi.common.map.model.MapOverlay (the vendor's map SDK): a layer of map elements; the app only passes it along, so it has no members yet.
package com.didi.common.map.model;

public class MapOverlay {
}
