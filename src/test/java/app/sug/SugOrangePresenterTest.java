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

/** The floating sug view follows the keyboard; a repeated show reaches the EventBus listener; destroy removes the overlay. */
@RunWith(RobolectricTestRunner.class)
public class SugOrangePresenterTest {
    @Test
    public void viewFollowsTheKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SugOrangePresenter presenter = new SugOrangePresenter(activity, "driver");
        eighteennuzkrh_2.eighteenzyccwung_2 params = new eighteennuzkrh_2.eighteenzyccwung_2();
        params.floating = true;
        presenter.eighteenyclvlgdg(params);
        View view = presenter.eighteensvgespfrm.getRealView();
        KeyboardHeightWatcher watcher = (KeyboardHeightWatcher) presenter.keyboardHelper;

        watcher.listener.onKeyboardShown(1000);
        assertTrue(presenter.eighteenearjs());
        assertEquals(View.VISIBLE, view.getVisibility());
        watcher.listener.onKeyboardShown(1000);
        assertEquals("SugOrangePresenter", last().getEventId());
        assertEquals("keyBoardShow but no change", last().getAllAttrs().get("info"));

        watcher.listener.onKeyboardHidden(1900);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(0f, view.getTranslationY(), 0);
        assertTrue(presenter.removeOverlayView());
        assertFalse(presenter.removeOverlayView());
    }

    private static com.didichuxing.omega.sdk.common.record.Event last() {
        return Omega.getTrackedEvents().get(Omega.getTrackedEvents().size() - 1);
    }
}
