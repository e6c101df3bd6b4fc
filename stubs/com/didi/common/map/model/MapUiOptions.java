// Stand-in for com.didi.common.map.model.MapUiOptions (the vendor's map SDK): the map's UI settings and its overlay
// items; the app only passes them along, so they have no members yet.
package com.didi.common.map.model;

public class MapUiOptions {
    public static class OverlayItem {
    }
}
