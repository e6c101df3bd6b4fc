/*
 * Launches LauncherActivity against BackendStub and checks its home cards. Tests find text by
 * searching the view tree, then check the page each click opens and the tracker events it adds.
 * Event counts are compared as differences from a count taken beforehand, so events already
 * recorded do not matter. nextUrl reads the next started activity's data or its URL extra.
 */
package com.didi.sdk.business.core.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.didi.onehybrid.container.FusionWebActivity;
import com.didi.sdk.business.api.Tracker;
import com.didi.sdk.business.core.home.api.HomeListApi;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.peltelin.driver.R;
import home.msg.ui.HomeNormalNewMsgViewHolder;
import com.didi.sdk.tools.utils.LocalCache;
import com.peltelin.driver.backend.BackendStub;
import com.peltelin.driver.launch.LauncherActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import java.time.Duration;
import com.didi.sdk.business.core.msg.api.config.MsgConfig;
import testutil.Await;

/** The home list's cards as the launcher shows them, filled from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private BackendStub backend;
    private View root;
    private int exposuresBefore;

    @Before
    public void launch() throws Exception {
        backend = BackendStub.start();
        // The exposure experiment on, and a banner list that differs from the one shown last.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiments", 0).edit().putBoolean("hh_home_mkt_resource_exposure", true).commit();
        LocalCache.getInstance().put("hh_mkt_resource_sw", "none");
        // Counted after the cache is set and before launch, so the difference checked later covers
        // only this launch's exposures.
        exposuresBefore = count("hh_mkt_resource_sw");
        root = Robolectric.buildActivity(LauncherActivity.class).setup().get().getWindow().getDecorView();
        // Setup waits until these two texts appear, so each test starts with the list filled.
        Await.until(() -> find(root, "Order boom") != null && find(root, "New rules") != null);
    }

    @After
    public void stop() {
        // Each test gets its own backend, which is stopped here even if the test fails.
        backend.stop();
    }

    @Test
    public void bannerShowsTracksItsExposureAndOpensItsPage() {
        TextView banner = find(root, "Peak-hour reward  Finish 10 orders today");
        assertEquals(2, count("hh_mkt_resource_sw") - exposuresBefore);
        int clicks = count("hh_mkt_resource_ck");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20)); // clear of other tests' taps (the fast-click guard is process-wide)
        ((View) banner.getParent()).performClick();
        // Each nextUrl call consumes one started intent, so this checks the page opened by this
        // click.
        assertEquals(backend.url() + "/h5/reward", nextUrl());
        assertEquals(clicks + 1, count("hh_mkt_resource_ck"));
        // A new card of the same banners still shows them.
        View again = Robolectric.buildActivity(LauncherActivity.class).setup().get().getWindow().getDecorView();
        // Passes once the second launcher's view tree shows the same banner.
        Await.until(() -> find(again, "Peak-hour reward  Finish 10 orders today") != null);
    }

    @Test
    public void messageCardButtonOpensItsOwnLinkAndRebindsResetTheText() {
        // The holder is built and bound directly, without the adapter or the backend.
        HHHomeListAdapter.ViewHolder holder = HomeNormalNewMsgViewHolder.Companion.create(LayoutInflater.from(root.getContext()), null);
        HomeMsg msg = new HomeMsg();
        msg.setMSource("kfdriver_location_permission_home_msg");
        msg.setMActionButton(new HomeMsg.ActionButton("Open", "https://button.local/"));
        msg.setMBottom(new HomeMsg.Bottom("More", "https://bottom.local/"));
        // Item type 3, with a message that carries both an action button and a bottom link.
        holder.bind(new HomeListApi.ItemData(3, msg), 0);
        holder.itemView.findViewById(R.id.tv_btn).performClick();
        assertEquals("https://button.local/", nextUrl());
        TextView text = (TextView) ((ViewGroup) holder.itemView.findViewById(R.id.msg_card_content_view)).getChildAt(0);
        // With this message the first content text is limited to one line. Rebinding with a plain
        // message must restore two lines, so a reused holder does not keep the limit.
        assertEquals(1, text.getMaxLines());
        HomeMsg plain = new HomeMsg();
        plain.setMText("An ordinary message");
        holder.bind(new HomeListApi.ItemData(3, plain), 0);
        assertEquals(2, text.getMaxLines());
    }

    @Test
    public void messageCardsOpenTheirLinks() {
        int clicks = count("hh_msg_item_ck");
        find(root, "View").performClick();
        assertEquals(backend.url() + "/h5/score", nextUrl());
        assertEquals(clicks + 1, count("hh_msg_item_ck"));
        find(root, "Read").performClick();
        assertEquals(backend.url() + "/h5/rules", nextUrl());
        // MsgViewModel keeps the tab's page in the cache.
        assertEquals(2, MsgConfig.getInstance().loadInfo(LauncherActivity.HOME_MSG_TAB).data.mList.size());
    }

    @Test
    public void privilegeRowHighlightsAndOpensItsUrl() {
        int clicks = count("hh_boom_order_card_ck");
        TextView value = find(root, "+5 per order");
        Spanned text = (Spanned) value.getText();
        // Exactly one coloured span marks the highlighted part of the value.
        assertEquals(1, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
        ((View) value.getParent()).performClick();
        assertEquals(backend.url() + "/h5/boom", nextUrl());
        assertEquals(clicks + 1, count("hh_boom_order_card_ck"));
    }

    private static String nextUrl() {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through the
        // started activities; it returns null once none remain.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return null;
        // Web pages open in the app's web container, which takes the page in an extra.
        return intent.getDataString() != null ? intent.getDataString() : intent.getStringExtra(FusionWebActivity.EXTRA_URL);
    }

    private static int count(String event) {
        int n = 0;
        for (Tracker.Event e : Tracker.getInstance().getEvents()) if (e.name.equals(event)) n++;
        return n;
    }

    /**
     * Searches depth-first in child order and matches the whole text exactly; it returns the first
     * match or null, so duplicate texts resolve to the earliest in the tree.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
