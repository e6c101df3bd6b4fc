/*
 * Binds sfc_travel_confirm_top.xml: a LinearLayout root with a title text view and a divider kept
 * as a plain View. SfcTravelConfirmBinding.bind also calls bind with the root of its included top
 * part, and the cast needs that root to be a LinearLayout.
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
 * View binding for sfc_travel_confirm_top.xml: the root and the views its callers use, looked up by id.
 */
public final class SfcTravelConfirmTopBinding {

    private final LinearLayout rootView;

    public final TextView title;
    public final View divider;

    private SfcTravelConfirmTopBinding(LinearLayout rootView, TextView title, View divider) {
        this.rootView = rootView;
        this.title = title;
        this.divider = divider;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SfcTravelConfirmTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used to resolve the root's layout attributes even when the root is not attached to
     * it.
     */
    public static SfcTravelConfirmTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root is what bind() gets; added to the parent only when asked.
        View root = inflater.inflate(R.layout.sfc_travel_confirm_top, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SfcTravelConfirmTopBinding bind(View rootView) {
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        // divider is typed View, so any view class under that id fits.
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        return new SfcTravelConfirmTopBinding((LinearLayout) rootView, title, divider);
    }
}
