// Stand-in for androidx.viewbinding.ViewBinding (AndroidX viewbinding, AAR-only): the interface generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
