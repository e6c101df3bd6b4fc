/*
 * Route segment record: endpoints, index range, length; speed and trafficLight default 0.
 */
package navi.route;

import com.didi.map.outer.model.LatLng;

public class RouteNode {
	public LatLng startPoint;
	public LatLng endPoint;
	public int startIndex; 
	public int endIndex;
	public int length;
	public int speed = 0;
	public int trafficLight = 0;
}
