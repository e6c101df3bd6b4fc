/*
 * Checks that the class-info reporter logs each class name only the first time it sees one. It
 * splits large batches into chunks and records every reported name in an MMKV string set, so a
 * later call skips the names already stored.
 */
package app.coverage;

import static org.junit.Assert.*;

import app.coverage.report.ClassInfoReporter;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** New class names are reported once (in chunks of 2000) and remembered; JVMTI itself lists none here. */
@RunWith(RobolectricTestRunner.class)
public class ClassInfoReporterTest {
    @Test
    public void reportsNewClassNamesOnce() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV mmkv = MMKV.mmkvWithID("coverage_test");
        ArrayList<String> names = new ArrayList<>();
        // 2500 names give two report logs, one of 2000 and one of 500. The second call brings only
        // b.New as a new name, so there is one more log: 3 in all, and 2501 names in the cache.
        for (int i = 0; i < 2500; i++) names.add("a.C" + i);
        // Clears earlier log lines so that only this test's reports are counted.
        ShadowLog.clear();
        ClassInfoReporter.INSTANCE.reportClassInfo(names, mmkv);
        ClassInfoReporter.INSTANCE.reportClassInfo(new ArrayList<>(Arrays.asList("a.C1", "b.New")), mmkv);
        long reports = ShadowLog.getLogs().stream().filter(l -> l.msg.contains("ability_coverage_class_info")).count();
        assertEquals(3, reports);
        assertEquals(2501, mmkv.decodeStringSet("reported_cache_key", new java.util.HashSet<>()).size());
    }
}
