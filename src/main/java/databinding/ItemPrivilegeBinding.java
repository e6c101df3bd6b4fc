/*
 * Binds item_privilege.xml: a LinearLayout root holding title, subtitle and value text views,
 * found by id in bind. inflate builds a fresh tree, while bind takes an existing one whose root
 * must be a LinearLayout for the cast.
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
 * View binding for item_privilege.xml: the root and the views its callers use, looked up by id.
 */
public final class ItemPrivilegeBinding {

    private final LinearLayout rootView;

    public final TextView title;
    public final TextView subtitle;
    public final TextView value;

    private ItemPrivilegeBinding(LinearLayout rootView, TextView title, TextView subtitle, TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPrivilegeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the root's layout attributes be resolved against it even when the root
     * is not attached.
     */
    public static ItemPrivilegeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root is what bind() gets; added to the parent only when asked.
        View root = inflater.inflate(R.layout.item_privilege, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPrivilegeBinding bind(View rootView) {
        // A missing id gives null, not an error, so callers see null fields.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
        return new ItemPrivilegeBinding((LinearLayout) rootView, title, subtitle, value);
    }
}
