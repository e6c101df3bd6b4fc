// Stands in for the map SDK's named route section (a road name over a stretch of the route).
package com.didi.map.base;

public class RouteSectionWithName {
}
