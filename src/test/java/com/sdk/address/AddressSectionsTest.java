/*
 * Four separate tests cover pieces of the address page. The first builds a SearchBottomLayout
 * confirm card from a CommonAddress and expects the confirmed RpcPoi to carry its name and
 * latitude. The second reads a JSON toggle from the "apollo_toggles" preferences through
 * MapApolloToggles. The third checks that AddressActivity's page ends with the commute explain
 * text. The fourth checks that AddressListAdapter rows show delete or report-wrong as update's
 * flags say, and lose a row on each.
 */
package com.sdk.address;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.address.address.bottom.AddressActionListener;
import com.sdk.address.address.bottom.AddressListAdapter;
import com.sdk.address.address.bottom.PoiActionCallback;
import com.sdk.address.address.confirm.search.widget.SearchBottomLayout;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.recsug.RpcRecSug;

import com.sdk.address.util.MapApolloToggles;
import host.AddressActivity;

import com.sdk.address.address.model.old.CommonAddress;
import com.sdk.poibase.model.RpcPoi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The address page's sections: the commute explain text, the address list's delete and report-wrong, the search confirm card. */
@RunWith(RobolectricTestRunner.class)
public class AddressSectionsTest {
    /**
     * The Robolectric application, read when each test instance is created.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void confirmCardConfirmsTheShownPlace() {
        SearchBottomLayout layout = new SearchBottomLayout(context);
        List<RpcPoi> confirmed = new ArrayList<>();
        // Only onConfirmClick records anything; the other callbacks are left empty.
        layout.setOnDestinationBottomLayoutListener(new SearchBottomLayout.OnDestinationBottomLayoutListener() {
            @Override public void onItemClick(RpcPoi poi) { }
            @Override public void onBottomCardStateChanged(int oldState, int newState, int cardHeight) { }
            @Override public void onConfirmClick(RpcPoi poi) { confirmed.add(poi); }
            @Override public void onBottomCardSlide(float offset) { }
        });
        CommonAddress address = new CommonAddress();
        address.displayName = "Airport T2";
        address.latitude = 39.9;
        layout.showConfirmCard(false, address);
        View confirm = layout.findViewById(R.id.confirm_guide_destination);
        // The confirm button is enabled once the address is shown.
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // "Airport T2" and 39.9 set on the CommonAddress come out in the confirmed RpcPoi's
        // base_info, and the delta of 0 demands the exact same double.
        assertEquals("Airport T2", confirmed.get(0).base_info.displayname);
        assertEquals(39.9, confirmed.get(0).base_info.lat, 0);
    }

    @Test
    public void recSugCacheFollowsItsToggle() {
        // Relies on the toggle being absent at start, which reads as off.
        assertFalse(MapApolloToggles.isRecSugCacheEnabled());
        // The toggle is the JSON string {"allow":true} under the toggle key, and commit writes it
        // before the next line reads it.
        context.getSharedPreferences("apollo_toggles", Context.MODE_PRIVATE).edit()
                .putString(MapApolloToggles.USE_REC_SUG_CACHE_TOGGLE, "{\"allow\":true}").commit();
        assertTrue(MapApolloToggles.isRecSugCacheEnabled());
    }

    @Test
    public void commuteExplainFollowsTheHomeCompanySection() {
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The explain text is taken as the last child of the page's root view, so it must stay
        // last in that layout.
        TextView explain = (TextView) page.getChildAt(page.getChildCount() - 1);
        assertEquals(context.getString(R.string.commute_info_gathering_explain), explain.getText().toString());
    }

    @Test
    public void addressListDeletesAndReportsRows() {
        AddressListAdapter adapter = new AddressListAdapter();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is attached to a RecyclerView with a layout manager so that row views are
        // created.
        list.setAdapter(adapter);
        List<String> actions = new ArrayList<>();
        AddressActionListener listener = new AddressActionListener() {
            @Override public void onItemClick(boolean isRec, RpcPoi addr, RpcRecSug.Track track, int index, int rank) { }
            @Override public void onDeleteAddress(RpcPoi addr) { actions.add("delete " + addr.base_info.displayname); }
            @Override public void onReportWrong(RpcPoi addr, PoiActionCallback callback) {
                actions.add("report " + addr.base_info.displayname);
                // The callback is invoked at once, within the same click, so its effect is in
                // place for the count check below.
                callback.onPoiRemoved(addr);
            }
        };
        ArrayList<RpcPoi> pois = new ArrayList<>();
        for (String name : new String[]{"Maple Court", "Dock 4"}) {
            RpcPoi poi = new RpcPoi();
            poi.base_info = new RpcPoiBaseInfo();
            poi.base_info.displayname = name;
            pois.add(poi);
        }
        // The sixth argument true and the seventh false show delete and hide report-wrong, as
        // checked next; the second update swaps them.
        adapter.update(true, pois, null, null, false, true, false, listener);
        // Measure and layout make the list create its row views.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        ViewGroup row = (ViewGroup) list.getChildAt(0); // name, address, tag, delete, report-wrong
        assertEquals(View.VISIBLE, row.getChildAt(3).getVisibility());
        assertEquals(View.GONE, row.getChildAt(4).getVisibility());
        row.getChildAt(3).performClick();
        // Deleting the first row leaves one of the two.
        assertEquals(1, adapter.getItemCount());

        // The same pois list is passed again, yet only one row, Dock 4, follows, so the delete's
        // removal carries over to this update.
        adapter.update(true, pois, null, null, false, false, true, listener);
        // Lays out again so the rows reflect the new flags.
        list.layout(0, 0, 1000, 1000);
        row = (ViewGroup) list.getChildAt(0);
        assertEquals(View.GONE, row.getChildAt(3).getVisibility());
        row.getChildAt(4).performClick();
        assertEquals(0, adapter.getItemCount());
        // One delete on the first row and one report on the row left, in click order.
        assertEquals("[delete Maple Court, report Dock 4]", actions.toString());
    }
}
