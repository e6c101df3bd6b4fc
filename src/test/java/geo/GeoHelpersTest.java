package geo;

import static org.junit.Assert.*;

import com.didi.map.outer.model.LatLng;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import caltevel.LatLngConverter;
import caltevel.NavigationEventTracker;
import geo.math.DurationFormatter;
import geo.math.GeoMath;
import map.nopark.NoParkEvent;

@RunWith(RobolectricTestRunner.class)
public class GeoHelpersTest {

    @Test
    public void distanceConversionDurationNoParkAndNavigationEvents() {
        assertEquals(111195, GeoUtils.getDistance(new LatLng(39.0, 116.0), new LatLng(40.0, 116.0)), 1);
        List<com.didi.common.map.model.LatLng> common = LatLngConverter.Converter.convertList(Arrays.asList(new LatLng(1, 2), new LatLng(3, 4)));
        assertEquals(4.0, common.get(1).longitude, 0);

        double[] gcj = CoordinateTransform.transform(116.4, 39.9, 12);
        assertEquals(116.4062, gcj[0], 0.001);
        assertEquals(39.9014, gcj[1], 0.001);
        assertArrayEquals(new double[]{2.35, 48.85, 0}, CoordinateTransform.transform(2.35, 48.85, 0), 0);
        assertTrue(GeoMath.parallelDistance(10f, 2, 39.9) > 0);

        assertEquals("2 min 5 s", DurationFormatter.formatDuration(125));
        assertEquals("0 min 0 s", DurationFormatter.formatDuration(-3));

        NoParkEvent.Builder builder = new NoParkEvent.Builder().setState(NoParkEvent.STATE_WARNING)
                .setFlashState(NoParkEvent.FLASH_FAST).setTopContent("No parking").setIconPos(new LatLng(39.9, 116.4));
        NoParkEvent event = builder.build();
        assertEquals(NoParkEvent.STATE_WARNING, event.getState());
        assertEquals("No parking", event.getTopContent());
        assertNotSame(event, builder.setState(NoParkEvent.STATE_DONE).build());
        assertEquals(NoParkEvent.STATE_WARNING, event.getState());

        int before = Omega.getTrackedEvents().size();
        NavigationEventTracker.INSTANCE.trackNavigation("o1", NavigationEventTracker.STATUS_RESULT_CURVE, "on_trip");
        NavigationEventTracker.INSTANCE.trackNavigation(" ", NavigationEventTracker.STATUS_NO_RESULT, "wait_pick");
        List<Event> events = Omega.getTrackedEvents();
        assertEquals(before + 2, events.size());
        assertEquals("map_dropoff_walk_navigation_sw", events.get(before).getEventId());
        assertEquals("o1", events.get(before).getAllAttrs().get("orderId"));
        assertEquals("pickwait", events.get(before + 1).getAllAttrs().get("page_id"));
        assertNull(events.get(before + 1).getAllAttrs().get("orderId"));
    }
}
