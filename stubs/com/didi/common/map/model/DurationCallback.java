// Stand-in for com.didi.common.map.model.DurationCallback (the vendor's map SDK): the callback of a timed map element; the app only passes it along, so it has no members yet.
package com.didi.common.map.model;

public interface DurationCallback {
}
