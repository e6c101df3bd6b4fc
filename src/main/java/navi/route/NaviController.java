/*
 * Contract for a controller with start and stop calls, a route request returning
 * eighteenwoqdimr_2, and its RouteConfig.
 */
package navi.route;

import navigation.model.RouteConfig;
import navigation.model.StartPoint;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public interface NaviController {
	
	void start();
	void stop();
	
	com.didi.navi.outer.json.eighteenwoqdimr_2 requestRoute(StartPoint start, LatLng end, List<LatLng> wayPoints, RouteMeta route);
	
	RouteConfig getRouteConfig();
}
