package app.log3;

import static org.junit.Assert.*;

import app.config.LogConfig;
import com.peltelin.driver.backend.BackendStub;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testutil.Await;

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

    private static String waitReply(LogReporter r, String eventId) {
        Await.until(() -> String.valueOf(r.logClient.uploader.lastReply).contains("\"eventId\":\"" + eventId + "\""));
        return String.valueOf(r.logClient.uploader.lastReply);
    }
}
