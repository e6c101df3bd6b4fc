// Stands in for the navigation SDK's downloaded route data (com.didi.navi.outer.json.RouteData).
package com.didi.navi.outer.json;

public class RouteData {
}
