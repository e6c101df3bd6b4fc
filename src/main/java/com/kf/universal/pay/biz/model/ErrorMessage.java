/*
 * Mutable holder for a pay error's code, text and optional buttons, each Button pairing its label
 * with a click listener.
 */
package com.kf.universal.pay.biz.model;

import android.view.View;

/** A pay error to show: its message and at most one button (cancel wins over confirm). */
public class ErrorMessage {
    public int code;
    public String message;
    public Button cancelBtn;
    public Button confirmBtn;

    public static class Button {
        public String text;
        public View.OnClickListener listener;

        public Button(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }
}
