/*
 * Binds the views of the high-refuse-status layout. inflate creates the layout and hands its root
 * to bind, which looks up each child by id once and stores the views in public final fields.
 * Callers keep the binding and read its fields instead of calling findViewById again. The root
 * must be a FrameLayout, and the header, summary row and item views are all exposed.
 */
package gl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.peltelin.driver.R;

/**
 * View binding for high_refuse_status.xml: the root and the views its callers use, looked up by id.
 */
public final class HighRefuseStatusBinding {

    /**
     * Private and exposed through getRoot; bind casts the view it is given to FrameLayout, so a
     * root of any other type throws ClassCastException.
     */
    private final FrameLayout rootView;

    /**
     * Each field is whatever findChildViewById returned, which is null when the layout lacks that
     * id, so callers must handle a missing view.
     */
    public final View headBackground;
    public final ImageView headImg;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final LinearLayout clickArea;
    public final ImageView ivIcon;
    public final TextView descriptionView;
    public final ImageView ivMore;
    /**
     * Two item containers. The text views below come in sets of title, content, price and url: one
     * set prefixed single, and two sets prefixed item0 and item1.
     */
    public final LinearLayout singleItemLayout;
    public final LinearLayout twoItemLayout;
    public final TextView singleTitle;
    public final TextView singleContent;
    public final TextView singlePrice;
    public final TextView singleUrl;
    public final TextView item0Title;
    public final TextView item0Content;
    public final TextView item0Price;
    public final TextView item0Url;
    public final TextView item1Title;
    public final TextView item1Content;
    public final TextView item1Price;
    public final TextView item1Url;

    /**
     * Private: instances come only from bind, which passes the views in field order.
     */
    private HighRefuseStatusBinding(FrameLayout rootView, View headBackground, ImageView headImg, TextView titleView, TextView subtitleView, TextView priceView, LinearLayout clickArea, ImageView ivIcon, TextView descriptionView, ImageView ivMore, LinearLayout singleItemLayout, LinearLayout twoItemLayout, TextView singleTitle, TextView singleContent, TextView singlePrice, TextView singleUrl, TextView item0Title, TextView item0Content, TextView item0Price, TextView item0Url, TextView item1Title, TextView item1Content, TextView item1Price, TextView item1Url) {
        this.rootView = rootView;
        this.headBackground = headBackground;
        this.headImg = headImg;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.clickArea = clickArea;
        this.ivIcon = ivIcon;
        this.descriptionView = descriptionView;
        this.ivMore = ivMore;
        this.singleItemLayout = singleItemLayout;
        this.twoItemLayout = twoItemLayout;
        this.singleTitle = singleTitle;
        this.singleContent = singleContent;
        this.singlePrice = singlePrice;
        this.singleUrl = singleUrl;
        this.item0Title = item0Title;
        this.item0Content = item0Content;
        this.item0Price = item0Price;
        this.item0Url = item0Url;
        this.item1Title = item1Title;
        this.item1Content = item1Content;
        this.item1Price = item1Price;
        this.item1Url = item1Url;
    }

    /**
     * Returns the view bind was given, the one to add to a parent or return from onCreateView.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout params are not resolved against one, and the view
     * stays detached.
     */
    public static HighRefuseStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView; otherwise the root is appended
     * after the parent's existing children.
     */
    public static HighRefuseStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root is what bind() gets; added to the parent only when asked.
        View root = inflater.inflate(R.layout.high_refuse_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only rootView's own subtree for each id, so it also works on a view inflated
     * elsewhere from this layout.
     */
    public static HighRefuseStatusBinding bind(View rootView) {
        View headBackground = ViewBindings.findChildViewById(rootView, R.id.head_background);
        ImageView headImg = ViewBindings.findChildViewById(rootView, R.id.head_img);
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
        TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitle_view);
        TextView priceView = ViewBindings.findChildViewById(rootView, R.id.price_view);
        LinearLayout clickArea = ViewBindings.findChildViewById(rootView, R.id.click_area);
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        TextView descriptionView = ViewBindings.findChildViewById(rootView, R.id.description_view);
        ImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.iv_more);
        LinearLayout singleItemLayout = ViewBindings.findChildViewById(rootView, R.id.single_item_layout);
        LinearLayout twoItemLayout = ViewBindings.findChildViewById(rootView, R.id.two_item_layout);
        TextView singleTitle = ViewBindings.findChildViewById(rootView, R.id.single_title);
        TextView singleContent = ViewBindings.findChildViewById(rootView, R.id.single_content);
        TextView singlePrice = ViewBindings.findChildViewById(rootView, R.id.single_price);
        TextView singleUrl = ViewBindings.findChildViewById(rootView, R.id.single_url);
        TextView item0Title = ViewBindings.findChildViewById(rootView, R.id.item0_title);
        TextView item0Content = ViewBindings.findChildViewById(rootView, R.id.item0_content);
        TextView item0Price = ViewBindings.findChildViewById(rootView, R.id.item0_price);
        TextView item0Url = ViewBindings.findChildViewById(rootView, R.id.item0_url);
        TextView item1Title = ViewBindings.findChildViewById(rootView, R.id.item1_title);
        TextView item1Content = ViewBindings.findChildViewById(rootView, R.id.item1_content);
        TextView item1Price = ViewBindings.findChildViewById(rootView, R.id.item1_price);
        TextView item1Url = ViewBindings.findChildViewById(rootView, R.id.item1_url);
        return new HighRefuseStatusBinding((FrameLayout) rootView, headBackground, headImg, titleView, subtitleView, priceView, clickArea, ivIcon, descriptionView, ivMore, singleItemLayout, twoItemLayout, singleTitle, singleContent, singlePrice, singleUrl, item0Title, item0Content, item0Price, item0Url, item1Title, item1Content, item1Price, item1Url);
    }
}
