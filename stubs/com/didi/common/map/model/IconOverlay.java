// Stand-in for com.didi.common.map.model.IconOverlay (the vendor's map SDK): a marker icon overlay on the map; the app only passes it along, so it has no members yet.
package com.didi.common.map.model;

public class IconOverlay {
}
