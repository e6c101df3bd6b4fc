/*
 * Binds the item-state layout. inflate creates it, and bind looks up its title, subtitle and
 * button texts by id once and keeps them in public final fields next to the LinearLayout root.
 */
package gl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.peltelin.driver.R;

/**
 * View binding for item_state.xml: the root and the views its callers use, looked up by id.
 */
public final class ItemStateBinding {

    private final LinearLayout rootView;

    /**
     * Null when the layout has no view with the matching id, since findChildViewById returns null
     * in that case.
     */
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvButton;

    private ItemStateBinding(LinearLayout rootView, TextView tvTitle, TextView tvSubtitle, TextView tvButton) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvButton = tvButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent works only when attachToParent is false; otherwise addView fails.
     */
    public static ItemStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root is what bind() gets; added to the parent only when asked.
        View root = inflater.inflate(R.layout.item_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemStateBinding bind(View rootView) {
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
        TextView tvButton = ViewBindings.findChildViewById(rootView, R.id.tv_button);
        // The cast requires a LinearLayout root; any other root type throws ClassCastException.
        return new ItemStateBinding((LinearLayout) rootView, tvTitle, tvSubtitle, tvButton);
    }
}
