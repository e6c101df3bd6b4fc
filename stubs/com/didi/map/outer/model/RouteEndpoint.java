// Stands in for the map SDK's route end point (com.didi.map.outer.model.RouteEndpoint), a type the
// navigation callbacks hand over.
package com.didi.map.outer.model;

public class RouteEndpoint {
}
