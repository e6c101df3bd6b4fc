/*
 * A route point that adds a pass-point id, a coordinate and an index, where -1 marks an unset
 * index. The copy constructor shares the same LatLng reference rather than making a new one.
 */
package navi.route2;

import com.didi.map.outer.model.LatLng;

public class RoutePassPoint extends RoutePoint {

    public int passPointId;
    public LatLng point;
    public int pointIndex;

    public RoutePassPoint() {
        pointIndex = -1;
    }

    public RoutePassPoint(RoutePassPoint passPoint) {
        super(passPoint);
        this.passPointId = passPoint.passPointId;
        this.point = passPoint.point;
        this.pointIndex = passPoint.pointIndex;
    }
}
