/*
 * Binds sfc_travel_confirm_bottom.xml: a FrameLayout root and its confirm_btn text view.
 * SfcTravelConfirmBinding.bind also calls bind with the root of its included bottom part, and the
 * cast needs that root to be a FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.peltelin.driver.R;

/**
 * View binding for sfc_travel_confirm_bottom.xml: the root and the views its callers use, looked up by id.
 */
public final class SfcTravelConfirmBottomBinding {

    private final FrameLayout rootView;

    public final TextView confirmBtn;

    private SfcTravelConfirmBottomBinding(FrameLayout rootView, TextView confirmBtn) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static SfcTravelConfirmBottomBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not resolved against one.
        return inflate(inflater, null, false);
    }

    public static SfcTravelConfirmBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root is what bind() gets; added to the parent only when asked.
        View root = inflater.inflate(R.layout.sfc_travel_confirm_bottom, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SfcTravelConfirmBottomBinding bind(View rootView) {
        // Gives null when no view has the id confirm_btn.
        TextView confirmBtn = ViewBindings.findChildViewById(rootView, R.id.confirm_btn);
        return new SfcTravelConfirmBottomBinding((FrameLayout) rootView, confirmBtn);
    }
}
