/*
 * Writes through a FileLogger on the app's files directory, then reads back the log file it
 * reports.
 */
package draritix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** FileLogger appends each line, marked with its level, to the day's file. */
@RunWith(RobolectricTestRunner.class)
public class FileLoggerTest {
    @Test
    public void writesLinesByLevel() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        FileLogger logger = new FileLogger(dir);
        logger.warn("low fuel %d", 5);
        logger.error("engine");
        // trace is expected to write nothing, which is why two lines remain.
        logger.trace("dropped");
        // Writes are queued on FileLogger.handler, so its looper is idled before the file is read.
        shadowOf(FileLogger.handler.getLooper()).idle();
        List<String> lines = Files.readAllLines(FileLogger.getLogFile().toPath());
        assertEquals(2, lines.size());
        // The format arguments are applied before writing: "low fuel %d" with 5 becomes "low fuel
        // 5", after the W/ marker.
        assertTrue(lines.get(0).endsWith(" W/low fuel 5"));
        assertTrue(lines.get(1).endsWith(" E/engine"));
    }
}
