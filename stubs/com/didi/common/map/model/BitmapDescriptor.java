// Stand-in for com.didi.common.map.model.BitmapDescriptor (the vendor's map SDK): an image a marker is drawn with; the app only passes it along, so it has no members yet.
package com.didi.common.map.model;

public class BitmapDescriptor {
}
