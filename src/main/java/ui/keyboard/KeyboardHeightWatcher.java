/*
 * Detects the soft keyboard showing and hiding by tracking how far the bottom of the window's
 * visible frame moves between layout passes. attach hooks a KeyboardLayoutListener onto the root
 * view's ViewTreeObserver, and both onGlobalLayout and close run checkKeyboard. checkKeyboard
 * compares the new bottom with lastVisibleBottom and calls the KeyboardListener. detach
 * unregisters the hook and drops the listener and root view.
 */
package ui.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import layout.KeyboardLayoutListener;

public class KeyboardHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener,
		KeyboardObserver {

	public View rootView;
	public final Rect visibleRect = new Rect();
	/**
	 * 0 means no baseline yet; detach leaves it set, so a later attach compares against the old
	 * value.
	 */
	public int lastVisibleBottom;
	public boolean fullScreen = false;
	public KeyboardListener listener;
	public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

	public KeyboardHeightWatcher() {
		layoutListener = new KeyboardLayoutListener(this);
	}

	public KeyboardHeightWatcher(boolean fullScreen) {
		this.fullScreen = fullScreen;
		layoutListener = new KeyboardLayoutListener(this);
	}

	public final void checkKeyboard() {
		if (rootView == null) {
			return;
		}
		visibleRect.bottom = 0;
		rootView.getWindowVisibleDisplayFrame(visibleRect);
		int visibleBottom = visibleRect.bottom;
		if (lastVisibleBottom != visibleBottom) {
			if (lastVisibleBottom == 0) {
				// The first reading only sets the baseline; in fullScreen mode, a gap over 250
				// below the root height also counts as shown, e.g. height 1920 and bottom 1100
				// give a gap of 820.
				if (fullScreen && rootView.getHeight() - visibleBottom > 250) {
					listener.onKeyboardShown(visibleBottom);
					lastVisibleBottom = visibleBottom;
				} else {
					lastVisibleBottom = visibleBottom;
				}
				return;
			}
			// Small shifts only move the baseline; shifts over 250px are reported as the keyboard
			if (Math.abs(visibleBottom - lastVisibleBottom) < 150) {
				lastVisibleBottom = visibleBottom;
			}

			// A change of exactly 150 moves nothing. With baseline 1800, bottom 1000 is a drop of
			// 800, so shown(1000); going back to 1800 gives hidden(1800). A drop of 200 only moves
			// the baseline.
			if (lastVisibleBottom - visibleBottom > 150) {
				if (lastVisibleBottom - visibleBottom > 250 && listener != null) {
					listener.onKeyboardShown(visibleBottom);
				}
				lastVisibleBottom = visibleBottom;
			} else if (visibleBottom - lastVisibleBottom > 150) {
				if (visibleBottom - lastVisibleBottom > 250 && listener != null) {
					listener.onKeyboardHidden(visibleBottom);
				}
				lastVisibleBottom = visibleBottom;
			}
		}
	}

	@Override
	public void attach(View anchorView, final KeyboardListener listener) {
		if (anchorView == null || listener == null) {
			return;
		}
		// rootView is stored before the observer check, so it can stay set even when no listener
		// is registered.
		rootView = anchorView.getRootView();
		if (rootView == null) {
			return;
		}
		ViewTreeObserver observer = rootView.getViewTreeObserver();
		if (observer == null || !observer.isAlive()) {
			return;
		}
		this.listener = listener;
		observer.addOnGlobalLayoutListener(layoutListener);
	}

	@Override
	public void detach(View anchorView) {
		listener = null;
		if (rootView != null) {
			ViewTreeObserver observer = rootView.getViewTreeObserver();
			if (observer != null && observer.isAlive()) {
				observer.removeOnGlobalLayoutListener(layoutListener);
			}
		}
		rootView = null;
	}

	@Override
	public void close() {
		checkKeyboard();
	}

	@Override
	public void onGlobalLayout() {
		checkKeyboard();
	}

}
