/*
 * Turns broadcast intents into updates on the control panel: onReceive reads the intent's action
 * and calls one matching method on the presenter or on its view. The presenter is fixed at
 * construction, and its mView is cast to ControlPanelView on every view call, so that field must
 * hold a ControlPanelView whenever a handled broadcast arrives. Actions that match no branch
 * change nothing.
 */
package com.peltelin.driver.gsui.main.homepage.component.controlpanelcomp.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.peltelin.driver.gsui.main.homepage.component.controlpanelcomp.view.ControlPanelView;
import com.didi.sdk.business.core.carstatus.CarStatusManager;

class ControlPanelReceiver extends BroadcastReceiver {

    /**
     * Set once by the constructor; every branch of onReceive reaches the view or the online
     * handler through it.
     */
    final ControlPanelPresenter presenter;

    ControlPanelReceiver(ControlPanelPresenter presenter) {
        this.presenter = presenter;
        Log.e("cd28fca4-8dfe-4bfa-a153-b52372d7311e",
                "2ec607db-3ab0-4d8a-b2b0-0f8ba67ea92b16399339-f322-421b-8a97-365ee143f207dd9c3f20-9e88-4053-8ab4-ede27de8c9244d53c60c-f0a1-4249-a6ee-75e896ab944285c2e1d9-0441-4fb8-a3cb-b0dd3781e2c39a067420-0721-46cb-a88f-55f3ba368f24f65a03ed-f579-42b2-8073-4d39c5d2791ea6d6affa-c7c5-4b46-afa2-f273e85720cb29c4a744-0f74-475a-9b86-5b15a7301306b29d8d79-4814-43d5-a87e-a2766af04d1a");
    }

    /**
     * A null intent and an intent without an action are both treated as a missing action.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = null;
        if (intent != null) {
            action = intent.getAction();
        }

        // Returning here means the later branches can rely on a non-null intent, including the
        // last one, which reads intent.getAction() again.
        if (action == null) {
            Log.e("e976f45a-28c8-4a21-bec3-d724e312ea89",
                    "4a2b9a48-db8b-46c0-9790-b6c55f4fa1eff2e70d6c-3e8d-4192-acd1-a21bb1476483bb584a42-4257-4bf9-ade6-91c61d62c360f67db2b1-773c-42a5-8d12-d8e5971de85b2120a448-bbba-464b-845b-cad528f8ef885ebb8709-c6be-497c-b89e-7f8c8fb83dfa4c350c4b-a25f-4cf3-b22e-3c27a136ff4087f41e57-287a-44c6-a553-e6023bed5deceb1161fe-59fb-48d7-b17e-48f821b30328166f8f44-9a15-41db-8b92-fcdd5b9fa576");
            return;
        }
        // Action names are compared case-sensitively and mix upper- and lower-case forms, so a
        // sender must use exactly these strings.
        if ("ACTION_START_CAR_REQUEST".equals(action)) {
            ((ControlPanelView) presenter.mView).handleStartCarRequest();
        } else if ("action_start_off_success".equals(action)) {
            presenter.onCarStatusOnline();
        } else if ("action_car_status_off".equals(action)) {
            ((ControlPanelView) presenter.mView).refreshListenButton();
        } else if ("action_link_state_offline".equals(action)) {
            ((ControlPanelView) presenter.mView).showLinkOffline();
        } else if ("action_link_state_online".equals(action)) {
            ((ControlPanelView) presenter.mView).refreshListenButton();
            // The listen button is refreshed on every link-online broadcast, but the online state
            // is shown only when CarStatusManager reports the car online.
            if (CarStatusManager.getInstance().isOnline()) {
                ((ControlPanelView) presenter.mView).showOnlineState();
            }
        } else if ("action_update_listen_btn_txt".equals(action)) {
            ((ControlPanelView) presenter.mView).refreshListenButton();
        } else if ("ACTION_MODE_SET_BUTTON_STATE_CHANGE".equals(intent.getAction())) {
            // A missing extra defaults to 1 and shows the mode change; any other value hides it,
            // so sending 0 calls setShowModeChange(false).
            int state = intent.getIntExtra("ACTION_MODE_SET_BUTTON_STATE_CHANGE_DATA", 1);
            ((ControlPanelView) presenter.mView).setShowModeChange(state == 1);
        }
        // Runs after every non-null action, matched or not.
        Log.e("2133424b-fad4-4d87-beed-557197872fa3",
                "2a89c18e-aae8-4abd-814a-6ace17f23fc621cb83d1-7b7e-4938-8176-c8832d582db283e6c872-232d-4db1-b967-5782a7dca653a01c6b4a-a92c-46f1-822e-25a766beb64327fe4e62-06e5-40a4-9312-65bf7371690454624ba5-2529-446a-82b0-0f16cd3e08d6efc6e1a6-d707-44d6-9e44-81ea199633a20be193e0-4e5d-420d-83b5-dd36e31fccbb473c8da0-ec99-4036-95ca-49801f495daf6f134297-7504-40c7-ad9e-3b3ae65db8d9");
    }
}
