/*
 * Checks the shared logger against the log Robolectric captures: an info call that carries a
 * Throwable and a tagged warn call must each reach the log at their own level, in call order, with
 * the warn keeping its tag.
 */
package com.didi.sdk.foundation.logger;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's logger writes each message at the level asked (i with a Throwable is info). */
@RunWith(RobolectricTestRunner.class)
public class DefaultLoggerTest {
    @Test
    public void writesAtTheLevelAsked() {
        // Clears the captured log first, so entries left by earlier tests don't shift the indexes
        // read below.
        ShadowLog.clear();
        DelegatingLogger.getInstance().i("hello", new RuntimeException("x"));
        DelegatingLogger.getInstance().w("T", "careful");
        // Entry 0 comes from the i call and entry 1 from the w call, because both are written on
        // this thread in call order.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals("T", logs.get(1).tag);
    }
}
