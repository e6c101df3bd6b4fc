/*
 * Mutable record of one route: name, ids, named sections, point lists, nodes and times, plus cache
 * and selection flags.
 */
package navi.route;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteInfo {
	
	public static final int NO_INDEX = -1;
	public String			name;
	public int              routeId = 0;
	public int              routeCount = 0;
	public ArrayList<RouteSectionWithName> sections = new ArrayList<RouteSectionWithName>();
	/**
	 * points and nodes start null, while sections, shapePoints, guidePoints and times start as
	 * empty lists.
	 */
	public ArrayList<LatLng> points;
	public ArrayList<LatLng> shapePoints = new ArrayList<LatLng>();
	public ArrayList<LatLng> guidePoints = new ArrayList<LatLng>();
	
	public ArrayList<RouteNode> nodes;
	public ArrayList<Long>   times = new ArrayList<Long>();
	
	public boolean fromCache = false;
	/**
	 * Starts at NO_INDEX, -1, meaning no selection.
	 */
	public int selectedIndex = NO_INDEX;
	public LatLng origin = null;
	public int type;
}
