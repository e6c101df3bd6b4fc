// Stand-in for com.didi.common.map.model.OverlayOptions (the vendor's map SDK): the options a map element is drawn with; the app only passes it along, so it has no members yet.
package com.didi.common.map.model;

public class OverlayOptions {
}
