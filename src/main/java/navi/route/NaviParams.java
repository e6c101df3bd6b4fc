/*
 * Public-field bag of navigation inputs, from car position and destination to vehicle, mode and
 * attach result; testData starts null.
 */
package navi.route;

import navigation.model.NavigationAttachResult;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public class NaviParams {
	
	public LatLng carPosition;
	public LatLng destination;
	
	public int routeType;
	public List<LatLng> wayPoints;
	
	public float bearing;
	public float zoomLevel;
	
	public byte []testData = null;
	
	public String vehicle;
	public int mode;
	
	public NavigationAttachResult attachResult;
}
