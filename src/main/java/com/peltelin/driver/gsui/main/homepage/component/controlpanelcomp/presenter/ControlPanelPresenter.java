/*
 * Gives each launcher Activity a control panel driven by broadcasts: install hooks activity
 * lifecycle callbacks, onActivityStarted adds a ControlPanelView at the bottom plus a presenter
 * whose receiver registers for ACTIONS, and onActivityDestroyed unregisters it.
 */
package com.peltelin.driver.gsui.main.homepage.component.controlpanelcomp.presenter;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import app.context.AppContextHolder;
import com.didi.sdk.business.api.ActivityLifecycleAdapter;
import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.peltelin.driver.gsui.main.homepage.component.controlpanelcomp.view.ControlPanelView;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Presenter of the home page's control panel: listens to the online-state and link broadcasts
 * while the home page lives. {@link #install} puts a panel on each home page (the launcher Activity).
 */
public class ControlPanelPresenter {
    static final String[] ACTIONS = {"ACTION_START_CAR_REQUEST", "action_start_off_success", "action_car_status_off",
            "action_link_state_offline", "action_link_state_online", "action_update_listen_btn_txt",
            "ACTION_MODE_SET_BUTTON_STATE_CHANGE"};

    final View mView;
    private final ControlPanelReceiver receiver = new ControlPanelReceiver(this);

    public ControlPanelPresenter(ControlPanelView view) {
        mView = view;
    }

    public void onCreate() {
        BroadcastUtil.register(receiver, ACTIONS);
    }

    public void onDestroy() {
        AppContextHolder.getAppContext().unregisterReceiver(receiver);
    }

    /**
     * The constructor only accepts a ControlPanelView, so this cast always holds.
     */
    void onCarStatusOnline() {
        ((ControlPanelView) mView).showOnlineState();
    }

    /** Called by the Application: every launcher Activity gets a control panel under its content. */
    public static void install(Application app) {
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            // Weak keys let a destroyed Activity be collected even if no destroy callback removed
            // it.
            private final Map<Activity, ControlPanelPresenter> presenters = new WeakHashMap<>();

            @Override
            public void onActivityStarted(Activity activity) {
                // onActivityStarted fires on every return to the foreground, so the containsKey
                // check keeps one panel per Activity; the getClass() comparison also skips
                // subclasses of the launcher class.
                if (activity.getClass() != ActivityService.getInstance().getLauncherPageClz() || presenters.containsKey(activity)) return;
                ControlPanelView view = new ControlPanelView(activity);
                // The content parent is a FrameLayout, so Gravity.BOTTOM pins the full-width,
                // wrap-height panel to the bottom over the page.
                activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                ControlPanelPresenter presenter = new ControlPanelPresenter(view);
                presenter.onCreate();
                presenters.put(activity, presenter);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only launcher Activities have entries, so others get null here and nothing is
                // undone; a recreated Activity is a new key and gets a new panel.
                ControlPanelPresenter presenter = presenters.remove(activity);
                if (presenter != null) presenter.onDestroy();
            }
        });
    }
}
