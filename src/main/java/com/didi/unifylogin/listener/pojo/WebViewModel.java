/*
 * Bundles a URL, a title and an Activity reference, holding the Activity through a WeakReference
 * so this object does not keep it reachable.
 */
package com.didi.unifylogin.listener.pojo;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class WebViewModel {
    public String url;
    public String title;
    public WeakReference<Activity> activityRef;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Requires setActivity to have run first, because activityRef starts as null. Returns null
     * once the Activity has been garbage-collected.
     */
    public Activity getActivity() {
        return activityRef.get();
    }
}
