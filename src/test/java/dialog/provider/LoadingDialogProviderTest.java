/*
 * Builds a LoadingDialogProvider over a started activity and checks the message it shows, both by
 * default and when one is given. It also checks that a show with a duration dismisses itself once
 * the main looper reaches that time.
 */
package dialog.provider;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import widgets.Dialog2;

/** The loading dialog shows its message (the default tip when none), and a timed show dismisses itself. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogProviderTest {
    @Test
    public void showsAndAutoDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With a null message the dialog keeps its default text before any show.
        LoadingDialogProvider provider = LoadingDialogProvider.create(activity, null, true, true, null);
        Dialog2 dialog = (Dialog2) provider.getInstance();
        assertEquals("Loading…", dialog.getMessage().toString());
        // show(String) replaces the message on the same Dialog2 that getInstance returned.
        provider.show("Uploading");
        assertTrue(provider.isShowing());
        assertEquals("Uploading", dialog.getMessage().toString());
        provider.dismiss();
        assertFalse(provider.isShowing());

        provider.show(3000L);
        assertTrue(provider.isShowing());
        // Advancing the main looper by exactly the duration runs the delayed dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(provider.isShowing());
    }
}
