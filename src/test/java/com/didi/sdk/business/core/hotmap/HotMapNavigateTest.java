/*
 * Drives HotMapNavigateHelper's two dialogs on a FragmentActivity. Confirming the
 * blocked-navigation dialog brings the driver online through BackendStub and then starts a geo
 * intent to the destination. Confirming the destination-name dialog starts that intent directly.
 */
package com.didi.sdk.business.core.hotmap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.hotmap.util.HotMapNavigateHelper;
import com.peltelin.driver.backend.BackendStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testutil.Await;

/** Hot-map navigation dialogs end in the map app's navigation. */
@RunWith(RobolectricTestRunner.class)
public class HotMapNavigateTest {

    @Test
    public void blockedNavigationStartsOffThenNavigates() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MapServiceProvider.NavInfo nav = new MapServiceProvider.NavInfo();
        nav.dest = new MapServiceProvider.Poi();
        nav.dest.lat = 39.9;
        nav.dest.lng = 116.4;
        BackendStub backend = BackendStub.start();
        HotMapNavigateHelper.INSTANCE.showBlockNavDialog(activity, nav, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the Await lambda store the intent it found, since a lambda
        // cannot assign a local variable.
        Intent[] started = {null};
        // getNextStartedActivity consumes the intent, so the polling keeps the first non-null one
        // rather than asking again afterwards.
        Await.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        backend.stop();
        // By the time the navigation intent is started, the service already reports online.
        assertTrue(OnlineStateBusinessService.getInstance().isOnline());
        // The geo URI begins with the destination latitude 39.9 set above.
        assertTrue(started[0].getDataString().startsWith("geo:39.9"));

        HotMapNavigateHelper.INSTANCE.showDestNameDialog(activity, nav, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This dialog needs no backend; idling the main looper is enough for its click to start
        // the intent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("geo:39.9"));
    }
}
