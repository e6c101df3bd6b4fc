/*
 * Uses RouteBinder through the map's RouteBindEngine interface to bind fixes to an L-shaped route:
 * north from 39.90 to 39.91 along 116.40, then east to 116.41.
 */
package navi;

import static org.junit.Assert.*;

import com.didi.hawiinav.common.utils.MercatorUtils;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;

import org.junit.Test;

import java.util.ArrayList;

import y2.MercatorPoint;

public class RouteBinderTest {

    /**
     * Converts a lat/lng with MercatorUtils and copies it into the map's Mercator type, the form
     * used by setRoute and by the bound positions.
     */
    private static DidiMapExt.Mercator m(double lat, double lng) {
        MercatorPoint p = MercatorUtils.latLngToMercator(new LatLng(lat, lng));
        DidiMapExt.Mercator out = new DidiMapExt.Mercator();
        out.latitude = p.latitude;
        out.longitude = p.longitude;
        return out;
    }

    @Test
    public void bindsFixesToTheRouteAsTheMapsBindEngine() {
        DidiMapExt.RouteBindEngine engine = new RouteBinder();
        ArrayList<DidiMapExt.Mercator> route = new ArrayList<>();
        route.add(m(39.90, 116.40));
        route.add(m(39.91, 116.40));
        route.add(m(39.91, 116.41));
        engine.setRoute(route);

        // The second argument is the heading in degrees. A heading of 2 is close enough to bind to
        // the north leg at index 0, with that leg's heading of 0.
        DidiMapExt.BindPos north = engine.bindPos(new LatLng(39.905, 116.40005), 2f, 10f, 0f, 1000L);
        assertTrue(north.bindOk);
        assertEquals(0, north.index);
        assertEquals(0f, north.heading, 0.5f);
        assertEquals(m(39.905, 116.40).longitude, north.pos.longitude, 1.0);
        // The bounds match the share of route length reached. In Mercator the north leg is about
        // 1.3 times the east leg, so its midpoint lies at about 0.65 of a total of 2.3, roughly
        // 0.28.
        assertTrue(north.offsetRate > 0.2 && north.offsetRate < 0.35);

        DidiMapExt.BindPos east = engine.bindPos(new LatLng(39.91002, 116.405), 90f, 10f, 0f, 2000L);
        assertEquals(1, east.index);
        assertEquals(90f, east.heading, 0.5f);
        // The east fix lies halfway along the second leg, about (1.3 + 0.5) / 2.3, roughly 0.78.
        assertTrue(east.offsetRate > north.offsetRate);

        // Facing 180 degrees against the north leg still binds, but with no leg index.
        DidiMapExt.BindPos backwards = engine.bindPos(new LatLng(39.905, 116.40005), 180f, 10f, 0f, 3000L);
        assertTrue(backwards.bindOk);
        assertEquals(-1, backwards.index);

        // A fix several kilometres from every leg does not bind.
        assertFalse(engine.bindPos(new LatLng(39.95, 116.5), 0f, 10f, 0f, 4000L).bindOk);
    }
}
