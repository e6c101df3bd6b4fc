/*
 * Exposes sensor and system readings, each taking a caller-supplied Context: brightness, volume,
 * latitude, altitude, temperature and total memory.
 */
package app.nimble;

import android.content.Context;

/**
 * Device metric events provider
 */
public interface DeviceMetrics {
    float getBrightness(Context context);

    float getVolume(Context context);

    double getLatitude(Context context);

    double getAltitude(Context context);

    float getTemperature(Context context);

    long getTotalMemory(Context context);
}
