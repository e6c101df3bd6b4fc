/*
 * Drives CaptureOverlayPainter with a Robolectric-built CaptureExtendActivity and reads its fields
 * directly: the paint's stroke width, active following the capture helper's pause, and startTiming
 * keeping its first start time until stopTiming resets it to 0.
 */
package qrscan;

import static org.junit.Assert.*;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The capture overlay is active on a result only while scanning, and times its animation once. */
@RunWith(RobolectricTestRunner.class)
public class CaptureOverlayPainterTest {
    @Test
    public void followsTheCaptureState() {
        CaptureExtendActivity activity = Robolectric.buildActivity(CaptureExtendActivity.class).setup().get();
        CaptureOverlayPainter painter = new CaptureOverlayPainter(activity);
        assertEquals(painter.density + 0.5f, painter.paint.getStrokeWidth(), 0.001f);
        painter.updateState(true);
        assertTrue(painter.active);
        // Pausing the helper turns the same updateState(true) call inactive.
        activity.getCaptureHelper().pause();
        painter.updateState(true);
        assertFalse(painter.active);
        painter.startTiming(true);
        long started = painter.startTime;
        // A second start must leave the first timestamp.
        painter.startTiming(true);
        assertEquals(started, painter.startTime);
        painter.stopTiming();
        assertEquals(0L, painter.startTime);
    }
}
