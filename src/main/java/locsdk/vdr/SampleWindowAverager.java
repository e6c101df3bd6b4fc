/*
 * Keeps two independent channels, First and Second, with identical logic and separate static
 * state, so every instance shares them. Each offer call converts a millisecond timestamp to
 * seconds and compares it with the time of the last published average. It returns true only when
 * lastAverage was just updated; false means the sample was only added to the running sum.
 */
package locsdk.vdr;

// Sums incoming 3-axis samples and publishes their average once a sampling window has elapsed;
// a sample arriving after a too long gap restarts the window with that sample as the average.
public class SampleWindowAverager {
    public static float[] lastAverageSecond = new float[3];
    /**
     * Read this field again after each true return. The averaging branch writes into the existing
     * array, but the reset branches replace it with a new one.
     */
    public static float[] lastAverageFirst = new float[3];
    public static final double ratioDefault = 0.1D;
    public static float[] sumSecond = {0.0f, 0.0f, 0.0f};
    public static float[] sumFirst = {0.0f, 0.0f, 0.0f};
    /**
     * A 40 ms window: an average is published once a sample arrives at least 36 ms (0.9 of the
     * window) and at most 80 ms (twice the window) after the last publish.
     */
    public static double windowSeconds = 0.04D;
    public static int countSecond = 0;
    public static int countFirst = 0;
    public static double lastTimeSecond = 0.0D;
    public static double lastTimeFirst = 0.0D;
    /**
     * In seconds; a gap larger than this in either direction restarts the window.
     */
    public static double maxGapSecond = 1.0D;
    public static double maxGapFirst = 1.0D;

    public SampleWindowAverager() {
    }

    public static boolean offerSampleFirst(float[] vector, long timestamp) {
        // Example: the last publish was at 1000 ms. Samples at 1010, 1020 and 1030 ms are summed,
        // because each gap is under 36 ms. A sample at 1040 ms joins them, and the average of all
        // four is published.
        double thisTime = timestamp / 1000.0D;
        // A lastTimeFirst near zero means nothing has been published yet, so the first call takes
        // the reset branch and returns true.
        if (!(lastTimeFirst < 0.001D) && !(Math.abs(thisTime - lastTimeFirst) > maxGapFirst)) {
            // A timestamp slightly earlier than the last publish also lands here, because the
            // difference is negative.
            if (thisTime - lastTimeFirst < windowSeconds * 0.9D) {
                sumFirst[0] += vector[0];
                sumFirst[1] += vector[1];
                sumFirst[2] += vector[2];
                ++countFirst;
                return false;
            } else {
                if (thisTime - lastTimeFirst >= windowSeconds * 0.9D && thisTime - lastTimeFirst <= windowSeconds * 2.0D) {
                    sumFirst[0] += vector[0];
                    sumFirst[1] += vector[1];
                    sumFirst[2] += vector[2];
                    ++countFirst;
                    lastAverageFirst[0] = sumFirst[0] / countFirst;
                    lastAverageFirst[1] = sumFirst[1] / countFirst;
                    lastAverageFirst[2] = sumFirst[2] / countFirst;
                    sumFirst[0] = 0.0f;
                    sumFirst[1] = 0.0f;
                    sumFirst[2] = 0.0f;
                    countFirst = 0;
                    // lastTimeFirst moves only when an average is published, so gaps are measured
                    // from the last publish, not from the previous sample.
                    lastTimeFirst = thisTime;
                    return true;
                } else {
                    // A gap between 80 ms and maxGapFirst discards the pending sums, and the
                    // sample becomes the average as is. This holds a copy of the caller's
                    // array rather than the array itself.
                    lastAverageFirst = vector.clone();
                    lastTimeFirst = thisTime;
                    sumFirst[0] = 0.0f;
                    sumFirst[1] = 0.0f;
                    sumFirst[2] = 0.0f;
                    countFirst = 0;
                    return true;
                }
            }
        } else {
            lastAverageFirst = vector.clone();
            lastTimeFirst = thisTime;
            sumFirst[0] = 0.0f;
            sumFirst[1] = 0.0f;
            sumFirst[2] = 0.0f;
            countFirst = 0;
            return true;
        }
    }

    /**
     * Mirror of offerSampleFirst over the Second state; the two channels share only windowSeconds.
     */
    public static boolean offerSampleSecond(float[] vector, long timestamp) {
        double thisTime = timestamp / 1000.0D;
        if (!(lastTimeSecond < 0.001D) && !(Math.abs(thisTime - lastTimeSecond) > maxGapSecond)) {
            if (thisTime - lastTimeSecond < windowSeconds * 0.9D) {
                sumSecond[0] += vector[0];
                sumSecond[1] += vector[1];
                sumSecond[2] += vector[2];
                ++countSecond;
                return false;
            } else {
                if (thisTime - lastTimeSecond >= windowSeconds * 0.9D && thisTime - lastTimeSecond <= windowSeconds * 2.0D) {
                    sumSecond[0] += vector[0];
                    sumSecond[1] += vector[1];
                    sumSecond[2] += vector[2];
                    ++countSecond;
                    lastAverageSecond[0] = sumSecond[0] / countSecond;
                    lastAverageSecond[1] = sumSecond[1] / countSecond;
                    lastAverageSecond[2] = sumSecond[2] / countSecond;
                    sumSecond[0] = 0.0f;
                    sumSecond[1] = 0.0f;
                    sumSecond[2] = 0.0f;
                    countSecond = 0;
                    lastTimeSecond = thisTime;
                    return true;
                } else {
                    lastAverageSecond = vector.clone();
                    lastTimeSecond = thisTime;
                    sumSecond[0] = 0.0f;
                    sumSecond[1] = 0.0f;
                    sumSecond[2] = 0.0f;
                    countSecond = 0;
                    return true;
                }
            }
        } else {
            lastAverageSecond = vector.clone();
            lastTimeSecond = thisTime;
            sumSecond[0] = 0.0f;
            sumSecond[1] = 0.0f;
            sumSecond[2] = 0.0f;
            countSecond = 0;
            return true;
        }
    }
}
