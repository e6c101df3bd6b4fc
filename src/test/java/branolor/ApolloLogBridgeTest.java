/*
 * Reads the app_ultron_so toggle with its second argument true, then checks that the newest
 * tracker event is named apollo_log and carries the toggle name in its toggle param. Nothing in
 * the test registers a listener, so the result depends on setup done when Robolectric starts the
 * app.
 */
package branolor;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.Tracker;
import com.didichuxing.apollo.sdk.Apollo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A logged toggle read reaches the tracker as "apollo_log", through the listener the Application sets. */
@RunWith(RobolectricTestRunner.class)
public class ApolloLogBridgeTest {
    @Test
    public void loggedToggleReadIsTrackedAsApolloLog() {
        Apollo.getToggle("app_ultron_so", true);
        List<Tracker.Event> events = Tracker.getInstance().getEvents();
        Tracker.Event last = events.get(events.size() - 1);
        assertEquals("apollo_log", last.name);
        assertEquals("app_ultron_so", last.params.get("toggle"));
    }
}
