// Stand-in for com.didi.common.map.model.OverlayPoint (the vendor's map SDK): one point of a data overlay; the app only passes it along, so it has no members yet.
package com.didi.common.map.model;

public class OverlayPoint {
}
