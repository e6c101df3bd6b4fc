/*
 * Tracks the soft keyboard for the orange view once initView runs. It attaches a keyboard height
 * watcher and moves the view with translationY so that its bottom sits at the reported keyboard
 * height, read as a window y coordinate. SugOrangeView and FloatOrangeView get separate listeners:
 * they compute the offset differently, and only the float listener skips repeated events. Both
 * listeners keep keyboardShowing current for isKeyboardShowing. onDestroy hides the view, detaches
 * the watcher and, for the float view, removes a view with a fixed id from the activity's content
 * frame.
 */
package app.sug.orange;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.didi.map.sdk.assistant.R;
import com.didi.map.sdk.assistant.orange.KeyboardState;
import com.didi.map.sdk.assistant.orange.OrangePresenter;
import com.didi.map.sdk.assistant.orange.eighteennuzkrh_2;
import com.didi.map.sdk.assistant.orange.sug.FloatOrangeView;
import com.didi.map.sdk.assistant.orange.sug.SugOrangeView;

import app.events.EventBus;
import ui.keyboard.KeyboardHeightWatcher;
import ui.keyboard.KeyboardListener;
import ui.keyboard.KeyboardObserver;

/**
 * Keeps the sug view just above the soft keyboard; isKeyboardShowing reports whether the keyboard is
 * currently shown.
 */
public class SugOrangePresenter extends OrangePresenter implements KeyboardState {
    public static final String TAG = "SugOrangePresenter";
    /**
     * Set from the constructor, and null when one of the shorter constructors is used; the same
     * holds for extras.
     */
    public String sceneTag;
    /**
     * Set only by showAboveKeyboard, and only for the two supported view types; onDestroy detaches
     * it only when it is non-null.
     */
    public KeyboardObserver keyboardHelper;
    /**
     * Written by the keyboard listeners: true on shown and false on hidden, and false before any
     * keyboard event.
     */
    public boolean keyboardShowing;
    public Bundle extras;

    /**
     * Chains to the four-argument constructor with null sceneTag and extras.
     */
    public SugOrangePresenter(Context context, String bizType) {
        this(context, bizType, null);
    }

    public SugOrangePresenter(Context context, String bizType, String sceneTag) {
        this(context, bizType, sceneTag, null);
    }

    public SugOrangePresenter(Context context, String bizType, String sceneTag, Bundle extras) {
        super(context, bizType);
        this.sceneTag = sceneTag;
        this.extras = extras;
    }

    @Override
    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    @Override
    public void initView(eighteennuzkrh_2.SearchParams searchParams) {
        // The base setup runs first, and keyboard tracking is attached afterwards.
        super.initView(searchParams);
        showAboveKeyboard();
    }

    /**
     * Does nothing unless canShow(context) holds and the view is a SugOrangeView
     * or FloatOrangeView; otherwise keyboardHelper stays unset.
     */
    public void showAboveKeyboard() {
        // Assigned exactly once in each branch, which keeps it effectively final so the anonymous
        // listeners and Runnables can capture it.
        View containerView;
        if (canShow(context)) {
            if (this.orangeView instanceof SugOrangeView) {
                // Uses a plain watcher for SugOrangeView, whereas the float branch passes true to
                // the constructor.
                keyboardHelper = new KeyboardHeightWatcher();
                containerView = (View) this.orangeView;
                keyboardHelper.attach(containerView, new KeyboardListener() {
                    @Override
                    public void onKeyboardShown(final int height) {
                        keyboardShowing = true;
                        // canShow is checked again when the keyboard appears; if it no longer
                        // holds, the view is hidden instead of shown, but the offset below is
                        // still applied.
                        if (canShow(context)) {
                            show();
                        } else {
                            containerView.setVisibility(View.GONE);
                        }
                        // A measured height of 0 means the view has not been measured yet, so its
                        // size cannot be used for placement.
                        final int h = containerView.getMeasuredHeight();
                        // Place the view directly above the keyboard
                        final Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                int[] location = new int[2];
                                containerView.getLocationInWindow(location);
                                // Subtracting the current translationY recovers the untranslated
                                // top, so repeated shown events don't stack offsets. Example:
                                // height 1500 and an on-screen top of 1300 with translation 1100
                                // give an untranslated top of 200; with measured height 100 the
                                // result is 1500 - 200 - 100 = 1200, which puts the bottom at
                                // 1500.
                                containerView.setTranslationY((float) (height - (location[1] - containerView.getTranslationY()) - containerView.getMeasuredHeight()));
                            }
                        };
                        // measure(0, 0) passes UNSPECIFIED specs so the view reports the size it
                        // wants, and post defers placement to a later run on the UI thread's
                        // queue.
                        if (h == 0) {
                            containerView.measure(0, 0);
                            containerView.post(r);
                            return;
                        }
                        r.run();
                    }

                    @Override
                    public void onKeyboardHidden(int height) {
                        // Resetting the translation makes the next shown event start from the
                        // untranslated position.
                        keyboardShowing = false;
                        containerView.setVisibility(View.GONE);
                        containerView.setTranslationY(0.0f);
                    }
                });
            } else if (this.orangeView instanceof FloatOrangeView) {
                keyboardHelper = new KeyboardHeightWatcher(true);
                containerView = (View) this.orangeView;
                keyboardHelper.attach(containerView, new KeyboardListener() {
                    // Holds the last height this listener saw; together with keyboardShowing it
                    // filters out repeated shown events for an unchanged keyboard.
                    public int lastKeyboardHeight = 0;

                    @Override
                    public void onKeyboardShown(final int height) {
                        // A repeated shown event with the same height while already showing only
                        // posts a note to the event bus and leaves the view alone. A change in
                        // height, or a shown event after a hide, goes through.
                        if (keyboardShowing && this.lastKeyboardHeight == height) {
                            EventBus.getInstance().postEvent(TAG, "keyBoardShow but no change");
                            return;
                        }
                        keyboardShowing = true;
                        this.lastKeyboardHeight = height;
                        if (canShow(context)) {
                            show();
                        } else {
                            containerView.setVisibility(View.GONE);
                        }
                        final int h = containerView.getMeasuredHeight();
                        // Place the view directly above the keyboard
                        final Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                int[] location = new int[2];
                                containerView.getLocationInWindow(location);
                                // Unlike the sug branch, this uses the window position as
                                // reported, current translation included; because hidden resets
                                // translation to 0, the first shown event after a hide works from
                                // the untranslated top. Example: height 1500, top 200 and measured
                                // height 100 give 1200.
                                containerView.setTranslationY((float) (height - location[1] - containerView.getMeasuredHeight()));
                            }
                        };
                        if (h == 0) {
                            containerView.measure(0, 0);
                            containerView.post(r);
                            return;
                        }
                        r.run();
                    }

                    @Override
                    public void onKeyboardHidden(int height) {
                        keyboardShowing = false;
                        containerView.setVisibility(View.GONE);
                        containerView.setTranslationY(0.0f);
                    }
                });
            }
        }
    }

    /**
     * Removes the view carrying the keyboard icon id from the activity's content frame. Returns
     * false without changing anything when the context isn't a live Activity, the decor or content
     * view is missing, or no such view is attached; returns true only after the removal.
     */
    public final boolean removeOverlayView() {
        ViewGroup contentView;
        if (!(this.context instanceof Activity)) {
            log("tryRemoveView for mContext is not activity ");
            return false;
        } else if (((Activity) this.context).isFinishing() || ((Activity) this.context).isDestroyed()) {
            log("tryRemoveView for mContext is activity is finished");
            return false;
        } else {
            ViewGroup rootView = (ViewGroup) ((Activity) this.context).getWindow().getDecorView();
            if (rootView == null) {
                log("tryRemoveView for rootView is null");
                return false;
            }
            contentView = (ViewGroup) rootView.findViewById(android.R.id.content);
            if (contentView == null) {
                log("tryRemoveView for contentView  is null");
                return false;
            }
            View lastViewParent = contentView.findViewById(R.id.ddvoice_orange_icon_on_keyboard_id);
            if (lastViewParent == null) {
                return false;
            }
            log("tryRemoveView has already attach");
            contentView.removeView(lastViewParent);
            return true;
        }
    }

    @Override
    public void onDestroy() {
        // Hides the view only when its real view exists and is VISIBLE (0); a null orangeView or
        // real view skips this step.
        if (!(this.orangeView == null || this.orangeView.getRealView() == null || this.orangeView.getRealView().getVisibility() != 0)) {
            this.orangeView.setVisibility(View.GONE);
        }
        if (this.keyboardHelper != null) {
            // Detaches from the same view that was passed to attach; keyboardHelper is null when
            // showAboveKeyboard attached nothing.
            this.keyboardHelper.detach((View) this.orangeView);
        }
        if (this.orangeView instanceof FloatOrangeView) {
            // Only the float view gets its keyed overlay removed, and the boolean result is not
            // used.
            removeOverlayView();
        }
        // The base teardown runs last, after the view has been hidden and the watcher detached.
        super.onDestroy();
    }
}
