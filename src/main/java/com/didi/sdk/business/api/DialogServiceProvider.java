/*
 * Defines the immutable dialog and button descriptions that DialogService turns into AlertDialogs,
 * their builders, and the listener types it answers through. DialogInfo and DialogButtonInfo are
 * made only through their nested Builders, whose fields the private constructors copy once. Paired
 * names such as title/setTitle or text/setText do the same thing. DialogCallback lets a caller
 * override just one of success or failure.
 */
package com.didi.sdk.business.api;

import android.app.Dialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The dialog model shown by {@link DialogService} and the callbacks it answers through. */
public interface DialogServiceProvider {

    /** A pressed button: its code (button id, or its type when no id was set), index and text. */
    interface ButtonClickListener {
        /**
         * index is the button's position in DialogInfo.buttons; showInterceptDialog uses it to
         * look the button up again.
         */
        void onButtonClick(int code, int index, String text);
    }

    interface DialogListener<T> {
        /**
         * The intercept dialog calls both methods with all-null arguments, so an implementation
         * there must not rely on key, response or extra.
         */
        void onSuccess(String key, T response, String extra);

        void onFailure(String key, T response, String extra);
    }

    /** Listener with no-op defaults; subclasses override what they need. */
    abstract class DialogCallback<T> implements DialogListener<T> {
        @Override
        public void onSuccess(String key, T response, String extra) {
        }

        @Override
        public void onFailure(String key, T response, String extra) {
        }
    }

    /** A dialog that can be shown and dismissed, such as the loading dialog. */
    interface DialogProvider {
        /**
         * DialogService uses only show(), dismiss() and isShowing() of the loading dialog.
         */
        Dialog show();

        Dialog show(String msg);

        Dialog show(long timeout);

        void dismiss();

        boolean isShowing();

        Dialog getInstance();
    }

    /**
     * The fields are final, but buttons is the builder's own list, so a button added to the
     * builder after build() also shows up in that DialogInfo.
     */
    class DialogInfo {
        public final int dialogType;
        public final String title;
        public final String content;
        /**
         * 0 means no icon: build sets one only for a nonzero id.
         */
        public final int iconRes;
        public final int buttonOrientation;
        public final boolean cancelable;
        /**
         * Sent by DialogService.showDialog right after the dialog shows; null sends nothing.
         */
        public final TrackEvent pageShowEvent;
        public final List<DialogButtonInfo> buttons;

        private DialogInfo(Builder b) {
            dialogType = b.dialogType;
            title = b.title;
            content = b.content;
            iconRes = b.iconRes;
            buttonOrientation = b.buttonOrientation;
            cancelable = b.cancelable;
            pageShowEvent = b.pageShowEvent;
            buttons = b.buttons;
        }

        /** An analytics event sent when the dialog shows or a button is pressed. */
        public static class TrackEvent {
            public final String name;
            public final Map<String, ?> params;

            public TrackEvent(String name, Map<String, ?> params) {
                this.name = name;
                this.params = params;
            }
        }

        public static class Builder {
            private int dialogType;
            private String title;
            private String content;
            private int iconRes;
            private int buttonOrientation;
            /**
             * Dialogs can be cancelled, for example with back, unless a caller turns this off.
             */
            private boolean cancelable = true;
            private TrackEvent pageShowEvent;
            private final List<DialogButtonInfo> buttons = new ArrayList<>();

            public Builder setDialogType(int type) { dialogType = type; return this; }

            public Builder setTitle(String title) { this.title = title; return this; }

            public Builder title(String title) { return setTitle(title); }

            public Builder setContent(String content) { this.content = content; return this; }

            public Builder content(String content) { return setContent(content); }

            public Builder setIconRes(int iconRes) { this.iconRes = iconRes; return this; }

            public Builder setButtonOrientation(int orientation) { buttonOrientation = orientation; return this; }

            public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

            public Builder cancelable(boolean cancelable) { return setCancelable(cancelable); }

            public Builder setPageShowEvent(TrackEvent event) { pageShowEvent = event; return this; }

            public Builder addButton(DialogButtonInfo button) { buttons.add(button); return this; }

            /**
             * Only adds the button; it takes the positive slot by being highlighted, or by being
             * last when none is, not by this call.
             */
            public Builder positiveButton(DialogButtonInfo button) { return addButton(button); }

            public DialogInfo build() { return new DialogInfo(this); }
        }

        public static class DialogButtonInfo {
            /**
             * 0 means unset, and code() then falls back to type: buttonId 5 gives 5, while
             * buttonId 0 with type 2 gives 2.
             */
            public final int buttonId;
            public final int type;
            /**
             * Picks the positive slot in DialogService.build and, in an intercept dialog, makes a
             * press report onSuccess instead of onFailure.
             */
            public final boolean highlight;
            public final boolean dismissOnClick;
            public final String text;
            /**
             * When set and not empty, the intercept dialog opens it through
             * BusinessRouter.openScheme after the listener.
             */
            public final String url;
            public final TrackEvent clickEvent;

            private DialogButtonInfo(Builder b) {
                buttonId = b.buttonId;
                type = b.type;
                highlight = b.highlight;
                dismissOnClick = b.dismissOnClick;
                text = b.text;
                url = b.url;
                clickEvent = b.clickEvent;
            }

            public TrackEvent getClickEvent() { return clickEvent; }

            public String getUrl() { return url; }

            /** The code handed to the click listener: the id when one was set, else the type. */
            public int code() { return buttonId != 0 ? buttonId : type; }

            public static class Builder {
                private int buttonId;
                private int type;
                private boolean highlight;
                private boolean dismissOnClick = true;
                private String text;
                private String url;
                private TrackEvent clickEvent;

                public Builder setButtonId(int id) { buttonId = id; return this; }

                public Builder setType(int type) { this.type = type; return this; }

                public Builder buttonType(int type) { return setType(type); }

                public Builder setHighlight(boolean highlight) { this.highlight = highlight; return this; }

                public Builder dismissOnClick(boolean dismiss) { dismissOnClick = dismiss; return this; }

                public Builder setText(String text) { this.text = text; return this; }

                public Builder text(String text) { return setText(text); }

                public Builder setUrl(String url) { this.url = url; return this; }

                public Builder setClickEvent(TrackEvent event) { clickEvent = event; return this; }

                public DialogButtonInfo build() { return new DialogButtonInfo(this); }
            }
        }
    }
}
