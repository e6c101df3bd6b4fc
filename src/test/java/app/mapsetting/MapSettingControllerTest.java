/*
 * Builds a MapSettingController over the application and checks three things through its
 * MapSettingStore interface: the extra driver info it keeps, the checked-view and selected-index
 * queries, and the activities that openSettingPage starts. Started intents are read from the
 * Robolectric shadow rather than actually launched.
 */
package app.mapsetting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.MapSettingNavigationActivity;
import com.didi.map.setting.sdk.MapSettingSelectedActivity;
import com.didi.map.setting.sdk.business.data.MapSettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapSettingControllerTest {

    @Test
    public void keepsDriverInfoChecksViewsAndOpensTheSettingPages() {
        MapSettingStore store = new MapSettingController(RuntimeEnvironment.getApplication(), 1);
        // The phone passed as null comes back as an empty string, so readers of getExtraDriverInfo
        // get no null phone here.
        store.addExtraDriverInfo("u1", 2, null, "t", 3, "9.1");
        assertEquals("u1", store.getExtraDriverInfo().userId);
        assertEquals("", store.getExtraDriverInfo().phone);

        MapSettingData data = new MapSettingData();
        data.checkedViews.add(6);
        data.selectedIndex = 2;
        store.a(data);
        // eighteenkoetho answers true for 6, which was added to checkedViews, and false for 3,
        // which wasn't. eighteenlioxqdsqr returns the selectedIndex of 2.
        assertTrue(store.eighteenkoetho(6));
        assertFalse(store.eighteenkoetho(3));
        assertEquals(2, store.eighteenlioxqdsqr());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        store.openSettingPage(activity, 1);
        Intent selected = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapSettingSelectedActivity.class.getName(), selected.getComponent().getClassName());
        assertEquals(1, selected.getIntExtra("setting_type", 0));
        // A non-null resolveActivity shows the target activity is declared in the manifest, so a
        // real start would find it.
        assertNotNull("declared", activity.getPackageManager().resolveActivity(selected, 0));
        store.openSettingPage(activity, 2);
        Intent navigation = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapSettingNavigationActivity.class.getName(), navigation.getComponent().getClassName());
        assertNotNull("declared", activity.getPackageManager().resolveActivity(navigation, 0));
        // The test only requires that a null activity doesn't throw.
        store.openSettingPage(null, 1);
    }
}
