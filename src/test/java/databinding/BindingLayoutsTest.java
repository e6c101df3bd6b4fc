package databinding;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import gl.HighRefuseStatusBinding;
import gl.ItemStateBinding;
import com.peltelin.driver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The binding layouts hold every view their bindings look up, and the carpool seat text takes its count. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void bindingsInflateTheirLayouts() {
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        assertNotNull(HighRefuseStatusBinding.inflate(inflater).item1Url);
        assertNotNull(ItemStateBinding.inflate(inflater).tvButton);
        assertNotNull(ItemDetectionBinding.inflate(inflater).label);
        assertNotNull(ItemPrivilegeBinding.inflate(inflater).value);
        assertNotNull(ItemCityBinding.inflate(inflater).cityName);
        assertEquals("Confirm", SfcTravelConfirmBottomBinding.inflate(inflater).confirmBtn.getText().toString());
        for (int id : new int[] {R.layout.map_common_permission_desc_view, R.layout.hh_modesettings_dest_level_item_layout,
                R.layout.universal_pay_common_dialog, R.layout.commute_container_info_gathering_explain}) {
            assertNotNull(inflater.inflate(id, null));
        }
        assertEquals("3 seats", context.getString(R.string.hh_sfc_travel_confirm_info_seat_template, 3));
    }
}
