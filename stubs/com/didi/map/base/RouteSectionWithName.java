// Stand-in for com.didi.map.base.RouteSectionWithName (the vendor's map SDK): a named section of a route; the app only passes it along, so it has no members yet.
package com.didi.map.base;

public class RouteSectionWithName {
}
