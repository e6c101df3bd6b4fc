// Stands in for the navigation SDK's native route-bind engine (obfuscated z2.VecBindEngine): snaps
// a fix to the nearest segment of the route polyline (Web-Mercator meters) and reports where.
package z2;

import com.didi.hawiinav.common.utils.MercatorUtils;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

import navigation.model.NavigationAttachResult;
import y2.MercatorPoint;

public class VecBindEngine {

    /** A fix farther than this from the route, in meters, plus its accuracy, is not bound. */
    public static final double MAX_BIND_DISTANCE = 50;

    private final String name;
    private ArrayList<DidiMapExt.Mercator> route = new ArrayList<>();
    private double[] cumulative = new double[0];
    private boolean ready;

    public VecBindEngine(String name) {
        this.name = name;
    }

    public void init() {
        ready = true;
    }

    public void release() {
        ready = false;
        setRoute(new ArrayList<DidiMapExt.Mercator>());
    }

    public synchronized void setRoute(ArrayList<DidiMapExt.Mercator> points) {
        route = points == null ? new ArrayList<DidiMapExt.Mercator>() : new ArrayList<>(points);
        cumulative = new double[route.size()];
        for (int i = 1; i < route.size(); i++) {
            cumulative[i] = cumulative[i - 1] + dist(route.get(i - 1), route.get(i));
        }
    }

    /**
     * Fills out with the nearest route point; true when the fix's direction goes the way of the
     * route (within 90 degrees).
     */
    public synchronized boolean bind(NavigationAttachResult in, NavigationAttachResult out) {
        out.location = in.attached;
        out.timeStamp = in.timeStamp;
        out.locationAccuracy = in.locationAccuracy;
        out.attached = in.attached;
        if (!ready || route.size() < 2 || in.attached == null) {
            out.isValidAttach = false;
            out.prePointIndex = -1;
            return false;
        }
        MercatorPoint p = MercatorUtils.latLngToMercator(in.attached);
        double best = Double.MAX_VALUE;
        for (int i = 0; i + 1 < route.size(); i++) {
            DidiMapExt.Mercator a = route.get(i);
            DidiMapExt.Mercator b = route.get(i + 1);
            double dx = b.longitude - a.longitude;
            double dy = b.latitude - a.latitude;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : ((p.longitude - a.longitude) * dx + (p.latitude - a.latitude) * dy) / len2;
            t = Math.max(0, Math.min(1, t));
            double x = a.longitude + t * dx;
            double y = a.latitude + t * dy;
            double d = Math.hypot(p.longitude - x, p.latitude - y);
            if (d < best) {
                best = d;
                out.prePointIndex = i;
                out.segmentIndex = i;
                out.shapeOffset = t * Math.sqrt(len2);
                out.attached = MercatorUtils.mercatorToLatLng(y, x);
                out.direction = (float) ((Math.toDegrees(Math.atan2(dx, dy)) + 360) % 360);
            }
        }
        out.isValidAttach = best <= MAX_BIND_DISTANCE + Math.max(0, in.locationAccuracy);
        float turn = Math.abs(((in.direction - out.direction) % 360 + 540) % 360 - 180);
        return out.isValidAttach && turn <= 90;
    }

    /** Share of the route's length before the point (index, shapeOffset); 0 for index -1. */
    public synchronized double computeOffsetRate(DidiMapExt.Mercator pos, int index, double shapeOffset) {
        if (index < 0 || index >= cumulative.length || cumulative[cumulative.length - 1] == 0) {
            return 0;
        }
        return Math.min(1, (cumulative[index] + shapeOffset) / cumulative[cumulative.length - 1]);
    }

    private static double dist(DidiMapExt.Mercator a, DidiMapExt.Mercator b) {
        return Math.hypot(a.longitude - b.longitude, a.latitude - b.latitude);
    }
}
