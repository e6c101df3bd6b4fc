/*
 * Groups the inputs for a route request as public fields with no behavior, along with the route
 * mode constants.
 */
package navi.route2;

import com.didi.map.core.point.GeoPoint;

public class RouteParams {

    public static final int ROUTE_MODE_NONE = 0;
    public static final int ROUTE_MODE_DRIVE = 1;

    public int flags;
    public long timestamp;
    public GeoPoint startPoint;
    public GeoPoint endPoint;
    public int routeMode;
    public int priority;
    public int extra;
    public int status;
    public String label;
    public int cityId;
    public int routeType;
    public int sourceType;

    /**
     * Shares value 0 with ROUTE_MODE_NONE; likewise ROUTE_MODE_STANDARD below shares 1 with
     * ROUTE_MODE_DRIVE, so a stored mode cannot tell those pairs apart.
     */
    public static final int ROUTE_MODE_DEFAULT = 0;

    public static final int ROUTE_MODE_TAXI = 4;

    public static final int ROUTE_MODE_TRUCK = 3;

    public static final int ROUTE_MODE_BIKE = 2;

    public static final int ROUTE_MODE_STANDARD = 1;
}
