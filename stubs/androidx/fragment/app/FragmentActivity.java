// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX fragment library, AAR-only): an Activity whose
// support fragment manager is the framework's own FragmentManager, and whose ViewModels live until it finishes.
package androidx.fragment.app;

import android.app.Activity;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class FragmentActivity extends Activity implements ViewModelStoreOwner {
    private final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isChangingConfigurations()) viewModelStore.clear();
    }

    public FragmentManager getSupportFragmentManager() {
        // Each call returns a new wrapper; AndroidX returns one shared instance.
        return new FragmentManager(getFragmentManager());
    }
}
