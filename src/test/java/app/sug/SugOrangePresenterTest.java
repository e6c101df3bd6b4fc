/*
 * Builds a floating sug presenter on a real activity and calls its keyboard listener by hand. It
 * checks the view's visibility and offset, the event tracked for a repeated show, and that the
 * overlay can be removed only once. A second test feeds KeyboardHeightWatcher fake window frames
 * through onGlobalLayout and checks that it turns bottom changes into shown and hidden calls.
 */
package app.sug;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import com.didi.map.sdk.assistant.orange.eighteennuzkrh_2;
import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sug.orange.SugOrangePresenter;
import ui.keyboard.KeyboardHeightWatcher;

/** The keyboard watcher reports the keyboard; the floating sug view follows it; a repeated show reaches the EventBus listener; the overlay is removed. */
@RunWith(RobolectricTestRunner.class)
public class SugOrangePresenterTest {
    @Test
    public void viewFollowsTheKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SugOrangePresenter presenter = new SugOrangePresenter(activity, "driver");
        eighteennuzkrh_2.SearchParams params = new eighteennuzkrh_2.SearchParams();
        params.floating = true;
        presenter.initView(params);
        View view = presenter.orangeView.getRealView();
        // The cast relies on the presenter using a KeyboardHeightWatcher as its helper. Its
        // listener is then called directly instead of waiting for a layout pass.
        KeyboardHeightWatcher watcher = (KeyboardHeightWatcher) presenter.keyboardHelper;

        watcher.listener.onKeyboardShown(1000);
        assertTrue(presenter.isKeyboardShowing());
        assertEquals(View.VISIBLE, view.getVisibility());
        // A second show with the same height is not treated as a change and is tracked with the
        // info checked below.
        watcher.listener.onKeyboardShown(1000);
        assertEquals("SugOrangePresenter", last().getEventId());
        assertEquals("keyBoardShow but no change", last().getAllAttrs().get("info"));

        watcher.listener.onKeyboardHidden(1900);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(0f, view.getTranslationY(), 0);
        // The first removal returns true; the second returns false because the overlay is already
        // gone.
        assertTrue(presenter.removeOverlayView());
        assertFalse(presenter.removeOverlayView());
    }

    private static com.didichuxing.omega.sdk.common.record.Event last() {
        return Omega.getTrackedEvents().get(Omega.getTrackedEvents().size() - 1);
    }

    @Test
    public void watcherReportsKeyboardMoves() {
        int[] bottom = {1920};
        // The view reports whatever bottom[0] holds as the visible frame's bottom, so changing the
        // array simulates the keyboard opening and closing.
        View root = new View(Robolectric.buildActivity(Activity.class).setup().get()) {
            @Override public void getWindowVisibleDisplayFrame(android.graphics.Rect outRect) { outRect.bottom = bottom[0]; }
        };
        StringBuilder seen = new StringBuilder();
        KeyboardHeightWatcher watcher = new KeyboardHeightWatcher();
        watcher.attach(root, new ui.keyboard.KeyboardListener() {
            @Override public void onKeyboardShown(int h) { seen.append("shown ").append(h).append(';'); }
            @Override public void onKeyboardHidden(int h) { seen.append("hidden ").append(h).append(';'); }
        });
        watcher.onGlobalLayout(); // baseline
        bottom[0] = 1100;
        // The drop from 1920 to 1100 is reported as shown, and the return to 1920 as hidden; each
        // passes the new visible bottom, not the 820 difference.
        watcher.onGlobalLayout();
        bottom[0] = 1920;
        watcher.onGlobalLayout();
        assertEquals("shown 1100;hidden 1920;", seen.toString());
    }
}
