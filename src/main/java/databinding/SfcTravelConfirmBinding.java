/*
 * Binds sfc_travel_confirm.xml: a LinearLayout root with two RecyclerViews and a title, between
 * included top and bottom parts that each get their own nested binding. bind finds every view by
 * id. It passes the included roots, found by their include ids, to the nested bind methods, which
 * cast them to their own root types.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.peltelin.driver.R;

/**
 * View binding for sfc_travel_confirm.xml: the root, its included top and bottom parts and the views its callers use.
 */
public final class SfcTravelConfirmBinding {

    private final LinearLayout rootView;

    public final SfcTravelConfirmTopBinding top;
    public final RecyclerView carList;
    public final TextView seatTitle;
    public final RecyclerView seatList;
    public final SfcTravelConfirmBottomBinding bottom;

    private SfcTravelConfirmBinding(LinearLayout rootView, SfcTravelConfirmTopBinding top, RecyclerView carList,
            TextView seatTitle, RecyclerView seatList, SfcTravelConfirmBottomBinding bottom) {
        this.rootView = rootView;
        this.top = top;
        this.carList = carList;
        this.seatTitle = seatTitle;
        this.seatList = seatList;
        this.bottom = bottom;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SfcTravelConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only resolves the root's layout attributes here; the root is attached below, and only
     * when asked.
     */
    public static SfcTravelConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sfc_travel_confirm, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SfcTravelConfirmBinding bind(View rootView) {
        // findChildViewById is generic, so each result takes the type of the constructor parameter
        // it fills. The nested bindings are built while the arguments are evaluated, top first.
        return new SfcTravelConfirmBinding((LinearLayout) rootView,
                SfcTravelConfirmTopBinding.bind(ViewBindings.findChildViewById(rootView, R.id.top)),
                ViewBindings.findChildViewById(rootView, R.id.car_list),
                ViewBindings.findChildViewById(rootView, R.id.seat_title),
                ViewBindings.findChildViewById(rootView, R.id.seat_list),
                SfcTravelConfirmBottomBinding.bind(ViewBindings.findChildViewById(rootView, R.id.bottom)));
    }
}
