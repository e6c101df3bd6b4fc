/*
 * Builds the address page from two sections, a common-address section followed by a commute
 * section, and forwards the host Activity's events to each of them in that list order.
 * onCreateView must run first so that every section has its views under the given parent.
 * onBackPressed, onActivityResult and onDestroy then reach the sections in the same order.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.sdk.address.commute.container.AddressContainerBase;
import com.sdk.address.commute.container.CommonAddressContainer;
import com.sdk.address.commute.container.CommuteInfoGatheringContainer;
import com.sdk.poibase.AddressParam;

import java.util.Arrays;
import java.util.List;

/**
 * The address page: stacks the home/company section and the commute explain section in one
 * vertical list and hands them the page's events.
 */
public class AddressHost {

    /** The Activity that shows the address page. */
    public interface HostActivity {
        Activity getActivity();

        FragmentManager getSupportFragmentManager();

        void refresh();

        void showLoading(boolean cancelable);

        void hideLoading();

        void onBackupSwitchChanged(AddressContainerBase container, boolean switchOn);
    }

    /**
     * Fixed-size list from Arrays.asList: entries can be replaced, but adding or removing throws
     * UnsupportedOperationException. Its order is the order of every forwarded call.
     */
    public final List<AddressContainerBase> containers;

    public AddressHost(HostActivity hostActivity) {
        containers = Arrays.asList(new CommonAddressContainer(hostActivity),
                new CommuteInfoGatheringContainer(hostActivity));
    }

    public void onCreateView(LayoutInflater inflater, LinearLayout parent, AddressParam<?, ?> params) {
        for (AddressContainerBase container : containers) {
            // Each section's own view is created before its explain view, and the first section
            // finishes both before the second starts.
            container.onCreateView(inflater, parent, params);
            container.inflateExplainView(inflater, parent, params);
        }
    }

    /** True when a section handled the back press. */
    public boolean onBackPressed() {
        boolean handled = false;
        for (AddressContainerBase container : containers) {
            // The non-short-circuit |= makes every section see the back press even after an
            // earlier one handled it; the result is true if any section returned true.
            handled |= container.onBackPressed();
        }
        return handled;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (AddressContainerBase container : containers) {
            container.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onDestroy() {
        for (AddressContainerBase container : containers) {
            container.onDestroy();
        }
    }
}
