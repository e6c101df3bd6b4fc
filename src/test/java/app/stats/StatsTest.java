/*
 * Times two runs of an OperationTimer and checks that getAvgTime is the integer mean of the two
 * values stop returned. It then tracks one event with a single parameter and reads it back as the
 * newest tracked event.
 */
package app.stats;

import static org.junit.Assert.*;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The operation timer averages its runs, the Omega tracker records its event. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    @Test
    public void timerAndTrackerRecord() {
        OperationTimer timer = new OperationTimer("load");
        timer.start();
        long first = timer.stop();
        timer.start();
        long second = timer.stop();
        // Long division truncates, so for runs of 3 and 4 the expected average is 3.
        assertEquals((first + second) / 2, timer.getAvgTime());
        OmegaTracker.trackSingleParam("tech_load", "cost", "12");
        List<Event> events = Omega.getTrackedEvents();
        Event last = events.get(events.size() - 1);
        assertEquals("tech_load", last.getEventId());
        assertEquals("12", last.getAllAttrs().get("cost"));
    }
}
