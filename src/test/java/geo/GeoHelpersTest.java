/*
 * Sends two navigation events through NavigationEventTracker and reads them back from the tracked
 * event list, checking the event id, order id and page id they carry.
 */
package geo;

import static org.junit.Assert.*;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import caltevel.NavigationEventTracker;

@RunWith(RobolectricTestRunner.class)
public class GeoHelpersTest {

    @Test
    public void navigationEventsAreTracked() {
        // The tracked list is shared, so indexes are taken from its size before these calls.
        int before = Omega.getTrackedEvents().size();
        NavigationEventTracker.INSTANCE.trackNavigation("o1", NavigationEventTracker.STATUS_RESULT_CURVE, "on_trip");
        // A blank order id is expected to be left out of the attributes, and the wait_pick page to
        // be reported as pickwait.
        NavigationEventTracker.INSTANCE.trackNavigation(" ", NavigationEventTracker.STATUS_NO_RESULT, "wait_pick");
        List<Event> events = Omega.getTrackedEvents();
        assertEquals(before + 2, events.size());
        assertEquals("map_dropoff_walk_navigation_sw", events.get(before).getEventId());
        assertEquals("o1", events.get(before).getAllAttrs().get("orderId"));
        assertEquals("pickwait", events.get(before + 1).getAllAttrs().get("page_id"));
        assertNull(events.get(before + 1).getAllAttrs().get("orderId"));
    }
}
