// Stand-in for androidx.fragment.app.Fragment (AndroidX fragment library, AAR-only): the framework's android.app.Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
    /** The manager this fragment is attached to, as the support type. */
    public final FragmentManager getParentFragmentManager() {
        // When unattached, this wraps null instead of throwing as AndroidX does.
        return new FragmentManager(getFragmentManager());
    }

    public final android.content.Context requireContext() {
        android.content.Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }
}
