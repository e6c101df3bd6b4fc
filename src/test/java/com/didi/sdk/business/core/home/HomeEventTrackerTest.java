/*
 * Checks that HomeEventTracker resolves a page name from a fragment, and that the online-switch
 * event it tracks carries that name to the analytics SDK's event list. The side-page fragment and
 * null resolve to fixed names.
 */
package com.didi.sdk.business.core.home;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import app.service.ServiceLocator;
import app.serving.ServingFacade;
import com.didi.sdk.business.api.TChecker;
import com.didi.sdk.business.core.home.util.HomeEventTracker;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sidepage.HomeSidePageFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeEventTrackerTest {
    /**
     * The proxy answers getOptions with an Options lambda that returns null for any fragment, and
     * answers every other ServingFacade method with null.
     */
    @Test
    public void eventsCarryThePageNameResolved() {
        // A serving business whose pages are none of these fragments.
        ServiceLocator.register(ServingFacade.class, (ServingFacade) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ServingFacade.class}, (p, m, a) -> m.getName().equals("getOptions") ? (TChecker.Options) f -> null : null));
        // A plain Fragment resolves to its page_name argument, as the order_list page attribute
        // below shows.
        Fragment page = new Fragment();
        Bundle args = new Bundle();
        args.putString("page_name", "order_list");
        page.setArguments(args);

        HomeEventTracker.INSTANCE.trackOnlineSwitch(HomeEventTracker.resolvePageType(page));
        // The event reaches the analytics SDK.
        List<Event> events = Omega.getTrackedEvents();
        // The newest entry in the tracked list is the event just sent.
        Event last = events.get(events.size() - 1);
        assertEquals("hh_home_online_sw", last.getEventId());
        assertEquals("order_list", last.getAllAttrs().get("page"));
        // HomeSidePageFragment resolves to its own fixed name, and null resolves to "unknown",
        // with no page_name argument involved.
        assertEquals("home_side_page", HomeEventTracker.resolvePageType(new HomeSidePageFragment()));
        assertEquals("unknown", HomeEventTracker.resolvePageType(null));
    }
}
