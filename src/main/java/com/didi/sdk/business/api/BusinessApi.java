/*
 * Tracks the application and the Activity on top through lifecycle callbacks registered in init,
 * and hands them to the other business classes. top is a WeakReference, so tracking never keeps an
 * Activity alive. It is replaced on create and resume, and cleared only when the Activity it holds
 * is destroyed. Before init, app is null and top holds nothing.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import java.lang.ref.WeakReference;

/**
 * The business facade: knows the Application and, through ActivityLifecycleCallbacks, the
 * Activity on top. The Application calls {@link #init(Application)} first thing.
 */
public class BusinessApi {
    private static final BusinessApi INSTANCE = new BusinessApi();

    /** The online-state service (start off / end off). */
    public static final com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService carStatusApi =
            com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService.getInstance();

    private Application app;
    private WeakReference<Activity> top = new WeakReference<>(null);

    public interface LoginListener {
        void onLoginStateChanged(boolean login);
    }

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public static BusinessApi instance() {
        return INSTANCE;
    }

    public static BusinessApi getProvider() {
        return INSTANCE;
    }

    public void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // When B finishes over A, A resumes before B is destroyed, so top already holds A
                // and this check keeps it; only destroying the tracked Activity clears it.
                if (top.get() == activity) top = new WeakReference<>(null);
            }
        });
    }

    public Application getApp() {
        return app;
    }

    public Context getAppContext() {
        return app;
    }

    /** The Activity last created or resumed and not destroyed since, or null. */
    public Activity currentActivity() {
        return top.get();
    }

    /** The top Activity when it is a FragmentActivity, else null. */
    public FragmentActivity getTopActivity() {
        return getTopFragmentActivity();
    }

    /**
     * A plain Activity on top gives null rather than a cast failure.
     */
    public FragmentActivity getTopFragmentActivity() {
        Activity a = top.get();
        return a instanceof FragmentActivity ? (FragmentActivity) a : null;
    }
}
