// Stand-in for com.didi.common.map.model.OverlayGroup (the vendor's map SDK): a group of overlays shown together; the app only passes it along, so it has no members yet.
package com.didi.common.map.model;

public class OverlayGroup {
}
