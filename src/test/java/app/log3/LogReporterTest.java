/*
 * Starts a local backend, reports a plain event and then an exception through the reporter
 * singleton, and polls the backend's uploads until each one arrives. The backend is stopped in the
 * finally block, so a failing assertion doesn't leave it running for later tests.
 */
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
            assertTrue(waitUpload(backend, "ev1").contains("\"k\":\"v\""));
            reporter.reportException(new IllegalStateException("boom"));
            assertTrue(waitUpload(backend, LogCodes.CODE_MINUS_110).contains("boom"));
        } finally {
            backend.stop();
        }
    }

    private static String waitUpload(BackendStub backend, String eventId) {
        String[] found = {null};
        Await.until(() -> {
            for (String upload : backend.uploads()) {
                String form = java.net.URLDecoder.decode(upload, java.nio.charset.StandardCharsets.UTF_8);
                // Both checks are needed because the id may be the last form field. The trailing &
                // keeps id ev1 from matching ev10. The loop never breaks, so the last matching
                // upload is the one returned.
                if (form.contains("eventId=" + eventId + "&") || form.endsWith("eventId=" + eventId)) found[0] = form;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
