/*
 * Times repeated runs of a named operation in wall-clock milliseconds. start records the current
 * time; stop adds the elapsed time to the running totals, recomputes the average and logs all
 * three. Calls must pair start before stop, because a stop without any start measures from time 0.
 */
package app.stats;

import com.didi.sdk.logging.LoggerFactory;

import tracklog.TrackLogHandle;

public final class OperationTimer {
    public final TrackLogHandle logger = LoggerFactory.getLogger("TimeStat");

    public final boolean enabled = true;

    /**
     * 操作名称
     */
    public String name;

    /**
     * 操作开始时间
     */
    public long startTime;

    /**
     * 操作总时间
     */
    public long totalTime;

    /**
     * 执行次数总数
     */
    public long count;

    /**
     * 平均执行时间
     */
    public long avgTime;

    public OperationTimer(String name) {
        this.name = name;
    }

    public long stop() {
        long processTime = System.currentTimeMillis() - startTime;
        totalTime += processTime;
        count++;
        // count is incremented first, so it is never zero here. Integer division truncates: 10 ms
        // over 3 runs gives an average of 3.
        avgTime = totalTime / count;

        logger.info(name + ": " 
                + "total operation: " + count
                + ", process time: "
                + processTime + "ms"
                + ", avg time: "
                + avgTime + "ms");

        return processTime;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public long getAvgTime() {
        return avgTime;
    }
}
