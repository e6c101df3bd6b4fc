/*
 * View binding for the order chooser screen: a FrameLayout root holding a back button, a tab bar
 * and a view pager. bind looks up each child by ID in turn and throws on the first one missing,
 * naming its resource. inflate only inflates the layout and delegates to bind. Callers then reach
 * the views through the final fields.
 */
package orderselector.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.core.orderselector.R;
import com.didi.sdk.tools.widgets.XViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding for hh_orderselector_activity_order_chooser.xml
 */
public final class OrderChooserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View backButton;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final XViewPager viewPager;

  public OrderChooserBinding(@NonNull FrameLayout rootLayout, @NonNull View backButton,
      @NonNull TabLayout tabBar, @NonNull XViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup parent, boolean attachToParent) {
    // The view is added after inflation so that bind receives the root, not the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_orderselector_activity_order_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderChooserBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the exception always names the view that failed.
    String missingId;
    int id;

    // The checks run in this order, so when several views are missing only the first of them,
    // starting with the back button, is reported.
    id = R.id.backBtn;
    View backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }

    id = R.id.tabBar;
    TabLayout tabBar = ViewBindings.findChildViewById(rootView, id);
    if (tabBar == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }

    id = R.id.viewPager;
    XViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }

    // The root is cast only after every child is found; a root that is not a FrameLayout throws
    // ClassCastException here.
    return new OrderChooserBinding((FrameLayout) rootView, backButton, tabBar, viewPager);
  }
}
