/*
 * Checks TurnGuide's toll text and equality, and how RouteNameUtils normalizes route names.
 */
package navi.route2;

import static org.junit.Assert.*;

import navi.RouteNameUtils;

import org.junit.Test;

public class TurnGuideTest {

    @Test
    public void tollTextEqualityAndRouteNames() {
        TurnGuide a = new TurnGuide();
        // Each toll mode sets its own tollText, and a later call overwrites the earlier one.
        a.setTollMode(TurnGuide.MODE_FULL);
        assertEquals("全路段收费", a.tollText);
        a.setTollMode(TurnGuide.MODE_PARTIAL);
        assertEquals("部分路段收费", a.tollText);

        TurnGuide b = new TurnGuide();
        b.setTollMode(TurnGuide.MODE_PARTIAL);
        a.direction = TurnGuide.TURN_LEFT;
        b.direction = TurnGuide.TURN_LEFT;
        assertEquals(a, b);
        // Both lists start empty and are compared by their elements, so adding seg to one side
        // makes them differ until the other side gets it too.
        b.guidePoints = new java.util.ArrayList<>();
        a.guidePoints = new java.util.ArrayList<>();
        RouteSegment seg = new RouteSegment();
        seg.uid = "s1";
        a.guidePoints.add(seg);
        assertNotEquals(a, b);
        b.guidePoints.add(seg);
        assertEquals(a, b);
        // Direction also takes part in equality.
        b.direction = TurnGuide.TURN_RIGHT;
        assertNotEquals(a, b);

        // With true and index 5 this text becomes CURRENT_ROUTE_NAME, and ROUTE_NAME_3 at index 1
        // comes back as ROUTE_NAME_2, while the third text passes through unchanged.
        assertEquals(RouteNameUtils.CURRENT_ROUTE_NAME, RouteNameUtils.normalizeName(true, 5, "备选路线"));
        assertEquals(RouteNameUtils.ROUTE_NAME_2, RouteNameUtils.normalizeName(false, 1, RouteNameUtils.ROUTE_NAME_3));
        assertEquals("京藏高速", RouteNameUtils.normalizeName(true, 1, "京藏高速"));
    }
}
