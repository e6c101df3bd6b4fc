/*
 * Binds item_detection.xml: the LinearLayout root and the title, time and label text views, found
 * by id when bind wraps an inflated or existing root. The cast in bind needs the layout's root to
 * be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.peltelin.driver.R;

/**
 * View binding for item_detection.xml: the root and the views its callers use, looked up by id.
 */
public final class ItemDetectionBinding {

    private final LinearLayout rootView;

    public final TextView title;
    public final TextView time;
    public final TextView label;

    private ItemDetectionBinding(LinearLayout rootView, TextView title, TextView time, TextView label) {
        this.rootView = rootView;
        this.title = title;
        this.time = time;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDetectionBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not resolved against one.
        return inflate(inflater, null, false);
    }

    public static ItemDetectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root is what bind() gets; added to the parent only when asked.
        View root = inflater.inflate(R.layout.item_detection, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDetectionBinding bind(View rootView) {
        // Each lookup gives null when no view has that id. The generic result is typed by the
        // variable it is assigned to.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        return new ItemDetectionBinding((LinearLayout) rootView, title, time, label);
    }
}
