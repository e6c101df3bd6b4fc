/*
 * Binds item_city.xml: inflate creates the layout, and bind wraps a root and finds the city_name
 * text view by id. bind casts the root to FrameLayout, so the layout's root must be one.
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
 * View binding for item_city.xml: the root and the views its callers use, looked up by id.
 */
public final class ItemCityBinding {

    private final FrameLayout rootView;

    public final TextView cityName;

    private ItemCityBinding(FrameLayout rootView, TextView cityName) {
        this.rootView = rootView;
        this.cityName = cityName;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, even when the root is not attached to it, is what the root's layout attributes are
     * resolved against.
     */
    public static ItemCityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root is what bind() gets; added to the parent only when asked.
        View root = inflater.inflate(R.layout.item_city, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCityBinding bind(View rootView) {
        // findChildViewById gives null when no view has the id.
        TextView cityName = ViewBindings.findChildViewById(rootView, R.id.city_name);
        return new ItemCityBinding((FrameLayout) rootView, cityName);
    }
}
