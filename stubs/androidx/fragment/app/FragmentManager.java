// Stand-in for androidx.fragment.app.FragmentManager (AndroidX fragment library, AAR-only): wraps the framework's android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public boolean isStateSaved() {
        return platform.isStateSaved();
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }
}
