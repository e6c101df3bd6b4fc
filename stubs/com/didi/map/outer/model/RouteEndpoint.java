// Stand-in for com.didi.map.outer.model.RouteEndpoint (the vendor's map SDK): the start or end point of a route; the app only passes it along, so it has no members yet.
package com.didi.map.outer.model;

public class RouteEndpoint {
}
