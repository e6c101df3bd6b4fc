// Stands in for the navigation SDK's route-intersection model.
package com.didi.navi.outer.navigation;

public class RouteIntersectionInfo {
}
