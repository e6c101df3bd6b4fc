/*
 * Starts Activities for URLs with ACTION_VIEW Intents and sends http and https pages to
 * FusionWebActivity instead. openScheme and startFromUrl are other names for openUrl, and
 * openWebPage for openH5.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import androidx.fragment.app.Fragment;

import com.didi.onehybrid.container.FusionWebActivity;

/**
 * Opens URLs and schemes with a VIEW Intent; web pages open in the app's web container.
 */
public class BusinessRouter {
    public static final BusinessRouter instance = new BusinessRouter();

    public static BusinessRouter getInstance() {
        return instance;
    }

    public static BusinessRouter instance() {
        return instance;
    }

    /** True when an Activity was started for the url. */
    public boolean openUrl(Context context, String url) {
        // Returns false without trying when there is no context or the url is null or empty.
        if (context == null || TextUtils.isEmpty(url)) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an Activity from a non-Activity Context, such as the application, needs a new
        // task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger2.getInstance().warn("no activity for " + url);
            return false;
        }
    }

    public boolean openScheme(Context context, String scheme) {
        return openUrl(context, scheme);
    }

    public boolean openWebPage(Activity activity, String url) {
        return openH5(activity, url);
    }

    public boolean openH5(Context context, String url) {
        if (context == null || !URLUtil.isNetworkUrl(url)) return openUrl(context, url);
        Intent intent = FusionWebActivity.intent(context, url);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public boolean startFromUrl(Context context, String url) {
        return openUrl(context, url);
    }

    /** The name of a page the router opened as a fragment (its "router_page" argument); null for others. */
    public String getPageName(Fragment fragment) {
        // A null fragment or fragment without arguments gives null instead of throwing.
        return fragment == null || fragment.getArguments() == null ? null : fragment.getArguments().getString("router_page");
    }
}
