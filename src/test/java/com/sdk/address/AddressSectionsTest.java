package com.sdk.address;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import com.sdk.address.address.confirm.search.widget.SearchBottomLayout;
import com.sdk.address.address.model.old.CommonAddress;
import com.sdk.poibase.model.RpcPoi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The address page's sections: the search confirm card. */
@RunWith(RobolectricTestRunner.class)
public class AddressSectionsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void confirmCardConfirmsTheShownPlace() {
        SearchBottomLayout layout = new SearchBottomLayout(context);
        List<RpcPoi> confirmed = new ArrayList<>();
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
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertEquals("Airport T2", confirmed.get(0).base_info.displayname);
        assertEquals(39.9, confirmed.get(0).base_info.lat, 0);
    }
}
