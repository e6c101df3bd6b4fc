/*
 * Checks that the POI selector and drop-off map send their analytics events with the expected ids
 * and attributes. Each check reads the newest event recorded by Omega. It also checks that
 * clicking a bound city row puts the city in the activity's result and finishes the activity.
 */
package app.dropoff;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.sdk.address.address.model.old.Address;
import com.sdk.address.util.PoiSelectorTracker;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.address.BaseViewHolder;
import app.address.CityViewHolder;
import app.dropoff.map.DropoffMapTrack;
import city.CityItem;
import databinding.ItemCityBinding;

/** POI selector and drop-off events reach analytics with their fields; a city row returns its city. */
@RunWith(RobolectricTestRunner.class)
public class PoiTrackingTest {
    @Test
    public void trackingEventsAndCityRow() {
        PoiSelectParam<?, ?> param = new PoiSelectParam<>();
        param.getUserInfoCallback = () -> "u7";
        param.entrancePageId = "home";
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.displayname = "Dock 4";
        // The suggestion-choose event copies the POI's display name, and its query attribute comes
        // out as an empty string here.
        PoiSelectorTracker.trackSuggestionChoose(param, 2, 0, 1500L, null, poi);
        Event sug = last();
        assertEquals("didisix_indvpickup_fromsuglst_ck", sug.getEventId());
        assertEquals("Dock 4", sug.getAllAttrs().get("display_name"));
        assertEquals("", sug.getAllAttrs().get("query"));
        // The duration is given in milliseconds and reported in seconds: 2500 ms becomes 2.5f.
        DropoffMapTrack.Companion.trackPageDuration(param, 2500L);
        assertEquals("map_wyc_select_dropoff_map_page_ex", last().getEventId());
        assertEquals(2.5f, last().getAllAttrs().get("pub_page_duration"));
        // passenger_id comes from the param's getUserInfoCallback, not from the POI.
        assertEquals("u7", last().getAllAttrs().get("passenger_id"));

        // A real Activity is needed so the row's click can set a result and call finish on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CityViewHolder row = new CityViewHolder(ItemCityBinding.inflate(LayoutInflater.from(activity)));
        Address city = new Address();
        city.cityName = "Lisbon";
        // Binds a CityItem wrapping the Address at position 0. The click then returns that same
        // Address as a serializable extra under result_city_data.
        row.bind(new BaseViewHolder.Item(new CityItem(city)), 0);
        row.itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Lisbon", ((Address) shadowOf(activity).getResultIntent().getSerializableExtra("result_city_data")).cityName);
        assertTrue(activity.isFinishing());
    }

    /**
     * Omega keeps events in the order they were tracked, so the last entry is the newest one.
     */
    private static Event last() {
        return Omega.getTrackedEvents().get(Omega.getTrackedEvents().size() - 1);
    }
}
