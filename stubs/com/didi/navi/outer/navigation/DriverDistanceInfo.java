// Stands in for the navigation SDK's driver-distance model.
package com.didi.navi.outer.navigation;

public class DriverDistanceInfo {
}
