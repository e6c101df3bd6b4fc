/*
 * Checks that an event posted on the EventBus reaches the analytics listener and is recorded under
 * its event id, with the posted text as its info attribute.
 */
package app.events;

import static org.junit.Assert.assertTrue;

import app.event.EventNames;
import com.didichuxing.omega.sdk.Omega;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The event bus hands each event to the listener the service locator finds: the analytics listener records it. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
    @Test
    public void postsToTheRegisteredListener() {
        EventBus.getInstance().postEvent(EventNames.NaviEvents.naviFuncStart, "order 42");
        // The failure message prints every tracked event, to show what was recorded instead.
        assertTrue(Omega.getTrackedEvents().toString(), Omega.getTrackedEvents().stream()
                .anyMatch(e -> "navi_func_start".equals(e.getEventId()) && "order 42".equals(e.getAllAttrs().get("info"))));
    }
}
