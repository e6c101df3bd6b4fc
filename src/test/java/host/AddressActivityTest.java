/*
 * Runs the address page's home/company row end to end. The page loads the user's common addresses
 * on create; the test then sets a home through the picker page, deletes it through the row's menu
 * and toggles backup sync. A BackendStub is started before each test and stopped after it, so
 * every run gets its own backend. The user id from getUserInfoCallback keys the
 * CommonAddressService cache that the test polls. Await.until waits both on that cache and on
 * views that change once the backend answers.
 */
package host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.peltelin.driver.backend.BackendStub;
import com.sdk.address.R;
import com.sdk.address.address.widget.CommonAddressBackupServerLayout;
import com.sdk.address.commute.view.HomeCompanyItemView;
import com.sdk.poibase.AddressParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

import common.CommonAddressService;
import testutil.Await;

/** The home/company section: load, set (the picker page), modify menu, delete, and the backup-sync switch, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {
    private BackendStub backend;

    /**
     * start() and stop() pair up for each test; without stop the stub would keep running into the
     * next test.
     */
    @Before public void start() throws IOException { backend = BackendStub.start(); }

    @After public void stop() { backend.stop(); }

    @Test
    public void homeAndCompanySection() {
        AddressParam<?, ?> param = new AddressParam<>();
        param.getUserInfoCallback = () -> "u-home";
        // The param travels in the intent under EXTRA_PARAM, which is how the activity gets the
        // user id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra(AddressActivity.EXTRA_PARAM, param);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        HomeCompanyItemView home = activity.findViewById(R.id.home_company_item_home_view);
        CommonAddressBackupServerLayout backup = activity.findViewById(R.id.home_company_item_backup_server_view);
        CommonAddressService service = CommonAddressService.getInstance(activity);
        Await.until(() -> service.getCachedCommon("u-home") != null); // loaded on create
        assertNull(home.getPoi());

        // set: a tap on the empty row opens the picker page; typing lists candidates, the picked one is
        // confirmed, saved and answered OK
        home.performClick();
        // The row launches the picker for a result, so its intent is taken from the queue of
        // activities started for a result.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Resolves the intent through the package manager to confirm it reaches PoiSelectActivity.
        assertEquals(PoiSelectActivity.class.getName(), activity.getPackageManager().resolveActivity(picker, 0).activityInfo.name);
        // Robolectric does not start the next activity by itself, so the picker is built here from
        // a copy of the intent.
        PoiSelectActivity page = Robolectric.buildActivity(PoiSelectActivity.class, new Intent(picker)).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        // Relies on the picker's layout: the query box first and the candidate list second inside
        // its root view.
        ViewGroup pageView = (ViewGroup) content.getChildAt(0);
        EditText query = (EditText) pageView.getChildAt(0);
        RecyclerView candidates = (RecyclerView) pageView.getChildAt(1);
        query.setText("maple");
        Await.until(() -> candidates.getChildCount() == 2);
        // Clearing the query empties the list right away, with no wait.
        query.setText("");
        assertEquals(0, candidates.getChildCount());
        query.setText("maple co");
        // Narrowing to maple co leaves one candidate, which is then picked.
        Await.until(() -> candidates.getChildCount() == 1);
        candidates.getChildAt(0).performClick();
        // The picker uses the same confirm button id as the search confirm card.
        page.findViewById(R.id.confirm_guide_destination).performClick();
        Await.until(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Robolectric does not pass results between activities, so the picker's result is handed
        // to the address page here.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        assertEquals("Maple Court", home.getNameView().getText().toString());

        // a tap on the set row opens the modify/delete menu; delete clears the row
        home.performClick();
        // Runs pending main-thread work so the menu is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Change home address", shadowOf(menu).getItems()[0].toString());
        // Item 1 is delete. Its effect lands only after the backend answers, hence the wait.
        shadowOf(menu).clickOnItem(1);
        Await.until(() -> home.getPoi() == null);

        // backup switch: off -> on at once; on -> off after the confirm dialog
        backup.performClick();
        Switch sw = (Switch) backup.getChildAt(0);
        Await.until(sw::isChecked);
        // Switching on shows up in the cached common address as homeCompanySwitch 1.
        assertEquals(1, service.getCachedCommon("u-home").homeCompanySwitch);
        backup.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Await.until(() -> !sw.isChecked());
    }
}
