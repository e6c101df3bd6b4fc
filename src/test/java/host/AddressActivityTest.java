package host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.Switch;

import com.peltelin.driver.backend.BackendStub;
import com.sdk.address.R;
import com.sdk.address.address.widget.CommonAddressBackupServerLayout;
import com.sdk.address.commute.view.HomeCompanyItemView;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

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
import poiselector.PoiSelector;
import testutil.Await;

/** The home/company section: load, set (picker), modify menu, delete, and the backup-sync switch, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {
    private BackendStub backend;

    @Before public void start() throws IOException { backend = BackendStub.start(); }

    @After public void stop() { backend.stop(); }

    @Test
    public void homeAndCompanySection() {
        AddressParam<?, ?> param = new AddressParam<>();
        param.getUserInfoCallback = () -> "u-home";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra(AddressActivity.EXTRA_PARAM, param);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        HomeCompanyItemView home = activity.findViewById(R.id.home_company_item_home_view);
        CommonAddressBackupServerLayout backup = activity.findViewById(R.id.home_company_item_backup_server_view);
        CommonAddressService service = CommonAddressService.getInstance(activity);
        Await.until(() -> service.getCachedCommon("u-home") != null); // loaded on create
        assertNull(home.getPoi());

        // set: a tap on the empty row opens the picker; the picker saves and answers OK
        ComponentName pickerPage = new ComponentName(activity, "poi.PickerActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(pickerPage);
        IntentFilter filter = new IntentFilter(PoiSelector.ACTION_SELECT_POI);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(pickerPage, filter);
        home.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        PoiSelectParam<?, ?> selectParam = (PoiSelectParam<?, ?>) picker.getSerializableExtra(PoiSelector.EXTRA_PARAM);
        assertEquals(3, selectParam.addressType);
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.poi_id = "h1";
        poi.base_info.displayname = "Maple Court";
        boolean[] saved = {false};
        service.updateCommonAddress(selectParam, poi, new common.CommonAddressListener() {
            @Override public void onSuccess(common.CommonAddressResponse r) { saved[0] = true; }
            @Override public void onFailure(IOException e) { fail(); }
        });
        Await.until(() -> saved[0]);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent());
        assertEquals("Maple Court", home.getNameView().getText().toString());

        // a tap on the set row opens the modify/delete menu; delete clears the row
        home.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Change home address", shadowOf(menu).getItems()[0].toString());
        shadowOf(menu).clickOnItem(1);
        Await.until(() -> home.getPoi() == null);

        // backup switch: off -> on at once; on -> off after the confirm dialog
        backup.performClick();
        Switch sw = (Switch) backup.getChildAt(0);
        Await.until(sw::isChecked);
        assertEquals(1, service.getCachedCommon("u-home").homeCompanySwitch);
        backup.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Await.until(() -> !sw.isChecked());
    }
}
