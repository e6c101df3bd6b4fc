/*
 * Forwards each global layout pass to a target that is held only weakly.
 */
package layout;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Passes layout passes on to a watcher without the view tree holding the watcher itself.
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final WeakReference<ViewTreeObserver.OnGlobalLayoutListener> target;

    public KeyboardLayoutListener(ViewTreeObserver.OnGlobalLayoutListener target) {
        this.target = new WeakReference<>(target);
    }

    @Override
    public void onGlobalLayout() {
        // Once the target has been collected, layout passes do nothing, but this listener stays
        // registered until it is removed. The target must be held strongly elsewhere.
        ViewTreeObserver.OnGlobalLayoutListener listener = target.get();
        if (listener != null) {
            listener.onGlobalLayout();
        }
    }
}
