// Stands in for the map SDK's extension types (com.didi.map.outer.map.DidiMapExt): the route-bind
// engine a host plugs into the map, the bound position it answers, and a Mercator point.
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public final class DidiMapExt {

    private DidiMapExt() {
    }

    public interface RouteBindEngine {
        BindPos bindPos(LatLng point, float dir, float acc, float bearing, long curTimeStamp);

        void setRoute(ArrayList<Mercator> route);
    }

    /** A point in Web-Mercator meters: latitude holds y (north), longitude holds x (east). */
    public static class Mercator {
        public double latitude;
        public double longitude;
    }

    public static class BindPos {
        public int index;
        public double shapeOffset;
        public Mercator pos;
        public boolean bindOk;
        public float heading;
        public double offsetRate;
    }
}
