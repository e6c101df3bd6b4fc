/*
 * Hosts an AddressHost in a vertical LinearLayout built in code and relays the lifecycle to it:
 * creation with the intent's AddressParam, restarts, activity results and destruction. In return
 * it serves as the host's HostActivity, giving it the activity, a relayout request and one shared
 * progress dialog.
 */
package host;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.sdk.address.commute.container.AddressContainerBase;
import com.sdk.poibase.AddressParam;

/**
 * The common-address page: the AddressHost's sections in one vertical list, opened with an
 * AddressParam in EXTRA_PARAM.
 */
public class AddressActivity extends FragmentActivity implements AddressHost.HostActivity {
    public static final String EXTRA_PARAM = "address_param";

    private AddressHost host;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        setContentView(page);
        // A missing extra falls back to a default AddressParam, so the host always receives one.
        AddressParam<?, ?> param = (AddressParam<?, ?>) getIntent().getSerializableExtra(EXTRA_PARAM);
        host = new AddressHost(this);
        host.onCreateView(getLayoutInflater(), page, param != null ? param : new AddressParam<>());
    }

    /** Back on this page (from the picker): the sections reload. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every restart, including a return from any other activity, not only from the
        // picker.
        host.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        host.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the host and the activity go away, so no showing dialog
        // outlives its window.
        hideLoading();
        host.onDestroy();
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void refresh() {
        // Only asks the content root to lay out again; no data is reloaded here.
        findViewById(android.R.id.content).requestLayout();
    }

    @Override
    public void showLoading(boolean cancelable) {
        // One dialog is made and reused; each call updates its cancelable flag and shows it again.
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.setCancelable(cancelable);
        loading.show();
    }

    @Override
    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onBackupSwitchChanged(AddressContainerBase container, boolean switchOn) {
        Log.d("AddressActivity", "home/company backup " + (switchOn ? "on" : "off"));
    }
}
