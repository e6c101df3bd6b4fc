/*
 * Keeps a TextListener and a StateListener in public fields set through its setters, alongside
 * show, hide, attach and lifecycle entry points built from an Activity, a source string and a
 * ViewGroup.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.view.ViewGroup;

public class SugPanelController {
    public static final String VOICE_CONTROLLER_TAG = "VioceAssistantController";

    public static final String SUG_FUNC_START = "sug_func_start";

    public TextListener textListener;
    public StateListener stateListener;

    public SugPanelController(Activity activity, String source) {
    }

    public void show() {

    }

    public void hide() {

    }

    public void onDestroy() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void clearInput() {

    }

    /**
     * Replaces any listener set earlier, and passing null clears it; the field is public, so it
     * can also be assigned directly.
     */
    public void setStateListener(StateListener mOnInfoWindowCancelListener) {
        this.stateListener = mOnInfoWindowCancelListener;
    }

    /**
     * Same replacement rule as setStateListener; the text listener receives the input as a String.
     */
    public void setTextListener(TextListener mQueryInputListener) {
        this.textListener = mQueryInputListener;
    }

    public void attachTo(ViewGroup container) {
    }

    public interface TextListener {
        void onTextChanged(String text);
    }

    public interface StateListener {
        void onStateChanged();
    }
}
