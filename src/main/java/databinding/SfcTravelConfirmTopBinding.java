package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    public static SfcTravelConfirmTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root is what bind() gets; added to the parent only when asked.
        View root = inflater.inflate(R.layout.sfc_travel_confirm_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SfcTravelConfirmTopBinding bind(View rootView) {
        TextView title = find(rootView, R.id.title);
        View divider = find(rootView, R.id.divider);
        return new SfcTravelConfirmTopBinding((LinearLayout) rootView, title, divider);
    }

    /** The view with the id, or NullPointerException naming the id when the layout lacks it. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
