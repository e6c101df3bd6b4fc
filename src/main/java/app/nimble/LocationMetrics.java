package app.nimble;

import android.content.Context;

/**
 * Location metric events provider
 */
public interface LocationMetrics {
    /**
     * Each reading takes a Context per call, like DeviceMetrics.
     */
    double getAccuracy(Context context);

    double getHeading(Context context);
}
