/*
 * Feeds acceleration and gyroscope samples into the TripInfo singleton and checks the latest
 * acceleration average and the window count.
 */
package locsdk.vdr;

import static org.junit.Assert.*;

import org.junit.Test;

public class TripInfoTest {

    @Test
    public void averagesAccelerationSamplesOverFortyMillisecondWindows() {
        TripInfo trip = TripInfo.getInstance();
        // The count is read first because the singleton keeps it across tests, so only the change
        // is asserted.
        long windows = trip.getWindowCount();
        trip.record(1f, 2f, 3f, TripInfo.TYPE_ACCELERATION, 10_000L);
        assertArrayEquals(new float[]{1f, 2f, 3f}, SampleWindowAverager.lastAverageFirst, 0f);
        trip.record(3f, 4f, 5f, TripInfo.TYPE_ACCELERATION, 10_010L);
        trip.record(5f, 6f, 7f, TripInfo.TYPE_ACCELERATION, 10_020L);
        trip.record(7f, 8f, 9f, TripInfo.TYPE_ACCELERATION, 10_040L);
        // The small tolerance allows for rounding in the float average.
        assertArrayEquals(new float[]{5f, 6f, 7f}, SampleWindowAverager.lastAverageFirst, 1e-6f);
        trip.record(0.1f, 0.2f, 0.3f, TripInfo.TYPE_GYROSCOPE, 10_000L);
        assertEquals(windows + 3, trip.getWindowCount());
        // This sample comes ten milliseconds after the one at 10_040.
        trip.record(9f, 9f, 9f, TripInfo.TYPE_ACCELERATION, 10_050L);
        assertEquals(windows + 3, trip.getWindowCount());
    }
}
