/*
 * Callback told when a fragment becomes hidden or becomes visible.
 */
package draritix;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void onFragmentHidden(Fragment fragment);
    void onFragmentVisible(Fragment fragment);
}
