/*
 * Code-built panel with a state line and a hidden mode hint; it reads the online state from
 * OnlineStateBusinessService at construction and in refreshListenButton, while showLinkOffline and
 * showOnlineState set text directly without asking the service.
 */
package com.peltelin.driver.gsui.main.homepage.component.controlpanelcomp.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.peltelin.driver.R;

/**
 * The home page's control panel: the listen state (listening / offline / link lost) and the mode
 * change hint.
 */
public class ControlPanelView extends LinearLayout {
    private final TextView stateView;
    private final TextView modeView;

    public ControlPanelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 16 dp in pixels, truncated: density 2.0 gives 32 px, and 1.5 gives 24.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.WHITE);
        stateView = new TextView(context);
        stateView.setId(R.id.control_panel_state);
        modeView = new TextView(context);
        modeView.setText(R.string.control_panel_mode_change);
        modeView.setVisibility(GONE);
        addView(stateView);
        addView(modeView);
        refreshListenButton();
    }

    /** A start-car request from elsewhere in the app: start off. */
    public void handleStartCarRequest() {
        // Changes no text here; the state line keeps its value until a refresh or show call.
        OnlineStateBusinessService.getInstance().startOff();
    }

    public void showLinkOffline() {
        stateView.setText(R.string.control_panel_link_offline);
    }

    public void refreshListenButton() {
        // Replaces any link-offline text: online shows listening, otherwise offline.
        stateView.setText(OnlineStateBusinessService.getInstance().isOnline()
                ? R.string.control_panel_listening : R.string.control_panel_offline);
    }

    public void showOnlineState() {
        stateView.setText(R.string.control_panel_listening);
    }

    public void setShowModeChange(boolean show) {
        modeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns whatever text was set last, by any of the methods above.
     */
    public CharSequence getStateText() {
        return stateView.getText();
    }
}
