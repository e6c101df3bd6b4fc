/*
 * Covers Route's pass-point bookkeeping, its LineStatus export and its equality. Route(time,
 * distance) seeds the tracker's overall segment, and each addPassPoint adds a segment keyed by the
 * pass point's id. An arrival report updates a later segment and starts the tracker, and
 * advancePassPoint moves the current pass point along until none is left.
 */
package navi.route2;

import static org.junit.Assert.*;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import routeline.LineItem;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    /**
     * Builds a pass point named P followed by its id, at longitude 116.0.
     */
    private static RoutePassPoint point(int id, double lat) {
        RoutePassPoint p = new RoutePassPoint();
        p.passPointId = id;
        p.name = "P" + id;
        p.location = new LatLng(lat, 116.0);
        return p;
    }

    @Test
    public void passPointsAdvanceWithTheirSegmentsAndTimeouts() {
        Route route = new Route(5, 30);
        // The time argument is scaled by 60 while distance is kept as given: 5 becomes 300, and
        // later 2 becomes 120 while 50 stays 50.
        assertEquals(300, route.getPassPointTracker().getRouteSegment().getRemainingTime());
        assertEquals(30, route.getPassPointTracker().getRouteSegment().getRemainingDistance());

        route.addPassPoint(point(11, 39.0), 2, 50);
        route.addPassPoint(point(22, 39.1), 3, 60);
        assertEquals(120, route.getPassPointTracker().getSegment(11).getRemainingTime());
        assertEquals(50, route.getPassPointTracker().getSegment(11).getRemainingDistance());
        assertEquals(-1, route.getPassPointId());

        // an arrival report for a later pass point updates its segment and starts the timer
        assertTrue(route.checkPassPointArrival(22, 800, 90));
        // Arrival values are stored as given, with no scaling: 800 and 90 come back unchanged.
        assertEquals(800, route.getPassPointTracker().getSegment(22).getRemainingDistance());
        assertEquals(90, route.getPassPointTracker().getSegment(22).getRemainingTime());
        assertTrue(route.getPassPointTracker().isStarted());
        // An id that was never added is rejected.
        assertFalse(route.checkPassPointArrival(99, 1, 1));

        assertEquals(2, route.advancePassPoint());
        assertEquals(11, route.getPassPointId());
        // Advancing onto 11 zeroes its remaining time, and a later arrival report for it is
        // refused.
        assertEquals(0, route.getPassPointTracker().getSegment(11).getRemainingTime());
        assertFalse(route.checkPassPointArrival(11, 10, 10));

        assertEquals(2, route.advancePassPoint());
        assertEquals(1, route.advancePassPoint());
        assertEquals(-1, route.getPassPointId());
        assertEquals(0, route.advancePassPoint());

        route.clearPassPoints();
        assertEquals(0, route.getPassPointCount());
        // Clearing removes the pass points together with their segments.
        assertNull(route.getPassPointTracker().getSegment(22));
    }

    @Test
    public void exportsLineStatusAndComparesRoutes() {
        Route a = new Route(5, 30);
        // With no line items there is nothing to export.
        assertNull(a.toLineStatus());
        LineItem item = new LineItem();
        item.id = 7;
        item.startIndex = 2;
        item.endIndex = 9;
        item.status = Route.LINE_STATE_ACTIVE;
        a.lineItems.add(item);
        // Each LineItem is exported with its index range, so endIndex 9 comes through.
        LineStatus status = a.toLineStatus();
        assertEquals(1, status.items.size());
        assertEquals(9, status.items.get(0).endIndex);

        Route b = new Route(5, 30);
        a.setStartStep(point(1, 39.0));
        // The copy constructor keeps the name and location, so the two start steps compare equal.
        b.setStartStep(new RoutePassPoint(point(1, 39.0)));
        assertEquals(a, b);
        assertEquals("P1", b.getStartStep().name);
        // Intersection points take part in equality, and so does the first constructor argument.
        b.intersectionPoints.add(new LatLng(39.2, 116.1));
        assertNotEquals(a, b);
        assertNotEquals(a, new Route(6, 30));

        RoutePoint noLocation = new RoutePoint();
        // Copying a point with no location leaves location null rather than failing.
        assertNull(new RoutePoint(noLocation).location);
    }
}
