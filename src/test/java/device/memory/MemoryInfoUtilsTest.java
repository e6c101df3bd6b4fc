/*
 * Checks MemoryInfoUtils' file reading, its live memory figures from the running process and
 * system, and the threshold check in applyMemoryInfoConfig.
 */
package device.memory;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Memory info: /proc/meminfo and heap figures are read; with the system check on, a total at or under the threshold is not enough. */
@RunWith(RobolectricTestRunner.class)
public class MemoryInfoUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsMemoryAndComparesThresholds() throws Exception {
        File f = tmp.newFile("status");
        Files.write(f.toPath(), "Name:\tdriver\r\nVmSize:\t 1024 kB".getBytes());
        // readFileText returns each line followed by a single newline. The CRLF from the file
        // therefore becomes LF, and the last line, written without a newline, gains one.
        assertEquals("Name:\tdriver\nVmSize:\t 1024 kB\n", MemoryInfoUtils.readFileText(f.getPath()));
        assertTrue(MemoryInfoUtils.getSysProcMemInfo().startsWith("MemTotal:"));
        assertTrue(MemoryInfoUtils.getMaxVmHeapSize() > 0);

        // With all eleven entries at -1, every check is off and the config passes.
        double[] off = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        assertTrue(MemoryInfoUtils.applyMemoryInfoConfig(off));
        double[] tiny = off.clone();
        // Index 0 set to 1 turns the system check on, and index 1 is its threshold. At 1e12 the
        // threshold exceeds the machine's total, so the check fails; at 0 the total is above it,
        // so the check passes.
        tiny[0] = 1;
        tiny[1] = 1e12;
        assertFalse(MemoryInfoUtils.applyMemoryInfoConfig(tiny));
        tiny[1] = 0;
        assertTrue(MemoryInfoUtils.applyMemoryInfoConfig(tiny));
    }
}
