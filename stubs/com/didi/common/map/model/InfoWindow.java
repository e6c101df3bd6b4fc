// Stand-in for com.didi.common.map.model.InfoWindow (the vendor's map SDK): the window shown over a marker; the app only passes it along, so it has no members yet.
package com.didi.common.map.model;

public class InfoWindow {
}
