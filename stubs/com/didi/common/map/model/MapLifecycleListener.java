// Stand-in for com.didi.common.map.model.MapLifecycleListener (the vendor's map SDK): the listener of a map view's lifecycle; the app only passes it along, so it has no members yet.
package com.didi.common.map.model;

public interface MapLifecycleListener {
}
