/*
 * Answers which Activity is on top by asking BusinessApi, so it sees only what that class's
 * lifecycle tracking recorded, and it names the launcher class. getInstance and instance return
 * the same object.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import com.peltelin.driver.launch.LauncherActivity;

/** Activities of the app: the one on top (from BusinessApi) and the launcher page. */
public class ActivityService {
    private static final ActivityService INSTANCE = new ActivityService();

    public static ActivityService getInstance() {
        return INSTANCE;
    }

    public static ActivityService instance() {
        return INSTANCE;
    }

    public Activity topActivity() {
        return BusinessApi.getInstance().currentActivity();
    }

    /**
     * Null when nothing is tracked or the top Activity is not a FragmentActivity.
     */
    public FragmentActivity getCurrentFragmentActivity() {
        return BusinessApi.getInstance().getTopFragmentActivity();
    }

    public Class<? extends Activity> getLauncherPageClz() {
        return LauncherActivity.class;
    }

    /**
     * Same class as getLauncherPageClz.
     */
    public Class<? extends Activity> getInnerLauncherPageClz() {
        return LauncherActivity.class;
    }
}
