/*
 * Keeps one shared trip record: the order id and driver state as static volatile fields, and a
 * count of sample windows. record passes each acceleration or gyroscope sample to
 * SampleWindowAverager and counts the calls that it reports as published.
 */
package locsdk.vdr;

/**
 * The current trip as the VDR side sees it: the order and driver state, and the sensor samples
 * recorded during it. Acceleration (type 0) and gyroscope (type 1) samples are averaged over
 * SampleWindowAverager's windows.
 */
public final class TripInfo {

    public static final int TYPE_ACCELERATION = 0;
    public static final int TYPE_GYROSCOPE = 1;

    public static volatile String orderId = "";
    public static volatile int driverState;

    private static final TripInfo INSTANCE = new TripInfo();

    private long windowCount;

    public static TripInfo getInstance() {
        return INSTANCE;
    }

    private TripInfo() {
    }

    /**
     * Any type other than 0 or 1 is dropped uncounted. The method is synchronized so that samples
     * reach the averager one at a time and the count stays exact.
     */
    public synchronized void record(float x, float y, float z, int type, long timeMs) {
        boolean published = false;
        if (type == TYPE_ACCELERATION) {
            published = SampleWindowAverager.offerSampleFirst(new float[]{x, y, z}, timeMs);
        } else if (type == TYPE_GYROSCOPE) {
            published = SampleWindowAverager.offerSampleSecond(new float[]{x, y, z}, timeMs);
        }
        if (published) {
            windowCount++;
        }
    }

    /** Windows of acceleration or gyroscope samples averaged so far. */
    public synchronized long getWindowCount() {
        return windowCount;
    }
}
