/*
 * Binds CountyOrderSwitchFoldView to a county region. A hidden region hides the whole view, while
 * a shown one displays the info's title and opens the info's URL when clicked.
 */
package com.didi.sdk.business.core.modesettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import com.didi.sdk.business.core.modesettings.model.CountyOrder;
import com.didi.sdk.business.core.modesettings.view.widgets.countyorder.CountyOrderSwitchFoldView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class CountyOrderSwitchFoldViewTest {
    @Test
    public void hiddenRegionFoldsIntoTitleRowThatOpensItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        CountyOrderSwitchFoldView view = new CountyOrderSwitchFoldView(app);
        CountyOrder.Info info = new CountyOrder.Info("Orders from 3 counties", "http://127.0.0.1/county");
        // With the region's flag false, bind hides the view with GONE.
        view.bind(new CountyOrder.CountyRegion(false, info));
        assertEquals(View.GONE, view.getVisibility());

        // Binding the same view again with true brings it back to VISIBLE, so bind sets visibility
        // both ways.
        view.bind(new CountyOrder.CountyRegion(true, info));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Orders from 3 counties", ((TextView) view.findViewById(R.id.county_order_switch_fold_title_tv)).getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(40)); // clear of other tests' taps (the fast-click guard is process-wide)
        view.performClick();
        // The click starts an activity whose data is the info's URL.
        assertEquals("http://127.0.0.1/county", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
