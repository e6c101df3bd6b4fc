/*
 * View binding for a list item whose root FrameLayout contains a banner view. inflate builds the
 * layout and hands the root to bind, which looks up the required child and throws at once if it is
 * absent. The resulting binding exposes the views as final fields.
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
import com.didi.sdk.business.view.banner.HhBannerView;

/**
 * ViewBinding for hh_orderselector_layout_list_item_banner.xml
 */
public final class ListItemBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final HhBannerView banner;

  public ListItemBannerBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout bannerContainer,
      @NonNull HhBannerView banner) {
    this.rootLayout = rootLayout;
    this.bannerContainer = bannerContainer;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view means bind gets the item root, not the
    // parent that an attaching inflate would return; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_orderselector_layout_list_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBannerBinding bind(@NonNull View rootView) {
    // The root itself is the container, so rootLayout and bannerContainer end up as the same view;
    // a root that is not a FrameLayout throws ClassCastException here.
    FrameLayout bannerContainer = (FrameLayout) rootView;

    String missingId;

    int id;

    id = R.id.hhBannerView;
    HhBannerView banner = ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      // The resource name turns the numeric ID into a readable name for the exception message.
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }

    return new ListItemBannerBinding(bannerContainer, bannerContainer, banner);
  }
}
