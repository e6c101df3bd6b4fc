// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX fragment library, AAR-only): an Activity whose
// support fragment manager is the framework's own FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
