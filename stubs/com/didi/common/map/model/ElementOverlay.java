// Stand-in for com.didi.common.map.model.ElementOverlay (the vendor's map SDK): a map element overlay; the app only passes it along, so it has no members yet.
package com.didi.common.map.model;

public class ElementOverlay {
}
