/*
 * Holds overlay state for a capture activity: an anti-aliased, round-capped paint sized by screen
 * density, active and showing flags driven by scan results and the helper's pause state, and a
 * start-time clock.
 */
package qrscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

public class CaptureOverlayPainter {

    public static final float HALF_FACTOR = 0.5f;
    public final Paint paint = new Paint();

    public final CaptureExtendActivity activity;
    public final float strokeWidth;
    public final float density;

    public boolean showing;
    public boolean active;
    public boolean timing;
    public long startTime;

    public CaptureOverlayPainter(CaptureExtendActivity activity) {
        this.activity = activity;

        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        density = getContext().getResources().getDisplayMetrics().density;
        // One density-independent pixel plus half a pixel; at density 2.0 the stroke is 2.5
        // pixels.
        strokeWidth = density * 1 + HALF_FACTOR;
        paint.setStrokeWidth(strokeWidth);
    }

    public final Context getContext() {
        return activity;
    }

    public void updateState(boolean hasResult) {
        // The painter becomes active only when there is a result and the helper is not paused;
        // otherwise both active and showing are cleared.
        if (hasResult && !activity.getCaptureHelper().isPaused()) {
            active = true;
        } else {
            active = false;
            showing = false;
        }
    }

    public void stopTiming() {
        if (timing) {
            timing = false;
            startTime = 0L;
        }
    }

    public void startTiming(boolean start) {
        // Repeated starts keep the first timestamp; stopTiming must run before a new start records
        // a fresh one.
        if (start && !timing) {
            timing = true;
            startTime = System.currentTimeMillis();
        }
    }

    public void onDraw(Canvas canvas) {

    }

    public void onDetach() {

    }

    public final void drawFrame(Canvas canvas, long now) {

    }
}
