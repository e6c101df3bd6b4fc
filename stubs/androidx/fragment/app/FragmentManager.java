// Stand-in for androidx.fragment.app.FragmentManager (AndroidX fragment library, AAR-only): wraps the framework's android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment fragment = platform.findFragmentByTag(tag);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    public boolean executePendingTransactions() {
        return platform.executePendingTransactions();
    }

    public boolean isStateSaved() {
        return platform.isStateSaved();
    }

    public boolean isDestroyed() {
        return platform.isDestroyed();
    }
}
