package app.log3;

import static org.junit.Assert.*;

import app.config.LogConfig;
import com.peltelin.driver.backend.BackendStub;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK reporter uploads an event and an exception report, with their params, to the backend. */
@RunWith(RobolectricTestRunner.class)
public class LogReporterTest {
    @Test
    public void sendsEventAndExceptionWithTheirParams() throws Exception {
        BackendStub backend = BackendStub.start();
        try {
            LogReporter reporter = LogReporter.getInstance();
            reporter.init(RuntimeEnvironment.getApplication(), new LogConfig("tk", "g1", "p1"));
            reporter.report("ev1", Collections.singletonMap("k", "v"));
            assertTrue(waitReply(reporter, "ev1").contains("k\\\":\\\"v"));
            reporter.reportException(new IllegalStateException("boom"));
            assertTrue(waitReply(reporter, LogCodes.CODE_MINUS_110).contains("boom"));
        } finally {
            backend.stop();
        }
    }

    private static String waitReply(LogReporter r, String eventId) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            String now = String.valueOf(r.logClient.uploader.lastReply);
            if (now.contains("\"eventId\":\"" + eventId + "\"")) return now;
            Thread.sleep(50);
        }
        return "";
    }
}
