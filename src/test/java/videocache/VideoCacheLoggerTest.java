/*
 * Creates a logger with VideoCacheLogger.create and reads Robolectric's captured log for its tag,
 * checking level and formatted text in order.
 */
package videocache;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The video cache logger writes info at info and errors at error, under its tag. */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheLoggerTest {
    @Test
    public void writesAtTheLevelAsked() {
        ShadowLog.clear();
        VideoCacheLogger logger = VideoCacheLogger.create("p");
        logger.info("cached");
        // With one argument for two {} placeholders, the test expects both to be filled with it.
        logger.logWithArg("{} of {}", "3");
        logger.error("bad");
        // Filtering by the logger's tag keeps other output from shifting the indexes.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(logger.getTag());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("3 of 3", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(2).type);
    }
}
