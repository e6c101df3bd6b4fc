package app.stats;

import static org.junit.Assert.*;

import android.content.Context;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import featureflags.FeatureToggles;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The operation timer averages its runs, the Omega tracker records its event, feature toggles read Apollo. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    @Test
    public void timerAndTrackerRecord() {
        OperationTimer timer = new OperationTimer("load");
        timer.start();
        long first = timer.stop();
        timer.start();
        long second = timer.stop();
        assertEquals((first + second) / 2, timer.getAvgTime());
        OmegaTracker.trackSingleParam("tech_load", "cost", "12");
        List<Event> events = Omega.getTrackedEvents();
        Event last = events.get(events.size() - 1);
        assertEquals("tech_load", last.getEventId());
        assertEquals("12", last.getAllAttrs().get("cost"));
    }

    @Test
    public void featureTogglesReadTheToggleStandIn() {
        assertFalse(FeatureToggles.INSTANCE.isEnabled("driver_night_mode"));
        RuntimeEnvironment.getApplication().getSharedPreferences(Apollo.PREFS, Context.MODE_PRIVATE).edit()
                .putString("driver_night_mode", "{\"allow\":true,\"params\":{\"level\":3}}").commit();
        assertTrue(FeatureToggles.INSTANCE.isEnabled("driver_night_mode"));
        assertEquals(Integer.valueOf(3), FeatureToggles.INSTANCE.getParam("driver_night_mode", "level", 1));
    }
}
