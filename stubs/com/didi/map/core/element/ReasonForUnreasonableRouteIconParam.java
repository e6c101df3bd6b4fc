// Stands in for the map SDK's unreasonable-route icon parameters (a map element of the route).
package com.didi.map.core.element;

public class ReasonForUnreasonableRouteIconParam {
}
