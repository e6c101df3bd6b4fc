// Stands in for androidx.fragment's DialogFragment (AAR-only), minimal form over the framework DialogFragment.
package androidx.fragment.app;

@SuppressWarnings("deprecation")
public class DialogFragment extends android.app.DialogFragment {
}
