/*
 * Records one timing on the MapStats singleton and checks that two report calls produce a single
 * tracked event holding it.
 */
package draritix;

import static org.junit.Assert.*;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Map stats record their timings and report them once as an Omega event. */
@RunWith(RobolectricTestRunner.class)
public class MapStatsTest {
    @Test
    public void recordsAndReportsOnce() {
        MapStats stats = MapStats.getInstance();
        // reset clears anything left on the singleton by earlier use, so only this test's timing
        // is reported.
        stats.reset();
        stats.recordAttr(MapStats.mapCreateTime);
        stats.report();
        stats.report();
        List<Event> events = Omega.getTrackedEvents();
        Event last = events.get(events.size() - 1);
        assertEquals("map_element_show_time", last.getEventId());
        assertTrue((Long) last.getAllAttrs().get(MapStats.mapCreateTime) > 0);
        // A timing that was never recorded is reported as -1.
        assertEquals(-1, last.getAllAttrs().get(MapStats.pinRequestTime));
        // The count runs over all tracked events, so a repeated report would show up as 2.
        long count = events.stream().filter(e -> "map_element_show_time".equals(e.getEventId())).count();
        assertEquals(1, count);
    }
}
