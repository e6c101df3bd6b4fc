/*
 * Checks that CallEventListener, installed as the client's event listener factory, keeps a
 * CallRecord for each call. The record is looked up from the call afterwards and holds the finish
 * state, result code, host, the list of events and any failure. Also checks that
 * InterceptorTimeline gives each interceptor its self time, meaning its span minus the spans of
 * the interceptors nested inside it.
 */
package app.fenlavan;

import static org.junit.Assert.*;

import com.peltelin.driver.backend.BackendStub;
import java.io.IOException;
import java.net.ServerSocket;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CallEventTracker, as the client's EventListener, records each call's events, host, result and failure. */
@RunWith(RobolectricTestRunner.class)
public class CallEventTrackerTest {
    /**
     * One client is shared by the call tests, and each new call gets its own listener from the
     * factory.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(CallEventListener.FACTORY).build();

    @Test
    public void recordsACallToTheLocalServer() throws Exception {
        BackendStub backend = BackendStub.start();
        try {
            Request request = new Request.Builder().url(backend.url() + "/dGetOnlineStatus").build();
            okhttp3.Call call = client.newCall(request);
            // Closing the response ends the call, so the record is finished before it is read.
            call.execute().close();
            CallRecord record = CallRecord.fromCall(call);
            assertTrue(record.isFinished());
            assertEquals(200, record.getResultCode());
            assertEquals("127.0.0.1", record.getHost());
            // A full call fires many listener events, such as call start, DNS, connect, request
            // and response, so more than five are expected.
            assertTrue(record.getRecorder().getEvents().size() > 5);
            assertTrue(record.endTime >= record.getRequestTime());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void recordsAFailedCall() throws Exception {
        int port;
        // Binds a free port and closes it at once, so nothing is listening there and the connect
        // fails.
        try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        okhttp3.Call call = client.newCall(new Request.Builder().url("http://127.0.0.1:" + port + "/x").build());
        // If execute returns instead of throwing, fail() ends the test.
        try { call.execute(); fail(); } catch (IOException expected) { }
        CallRecord record = CallRecord.fromCall(call);
        assertTrue(record.isFinished());
        assertNotNull(record.getRecorder().getFailure());
    }

    @Test
    public void timelineGivesEachInterceptorItsSelfTime() {
        // A lambda and an anonymous class have different runtime classes, so each gets its own key
        // in the duration map.
        Interceptor outer = chain -> null, inner = new Interceptor() { public Response intercept(Chain c) { return null; } };
        InterceptorTimeline t = new InterceptorTimeline();
        t.startNode(outer);
        // The times are set by hand after each node starts or finishes, which replaces the clock
        // values. Root spans 0 to 100 and the child spans 10 to 40, so the child's self time is 30
        // and the outer's is 100 − 30 = 70.
        t.root.startTime = 0;
        t.startNode(inner);
        t.current.startTime = 10;
        t.finishCurrent();
        t.root.children.get(0).endTime = 40;
        t.finishAll();
        t.root.endTime = 100;
        // The times are set after finishAll, and the map still reflects them, so the durations are
        // read from the nodes when the map is asked for.
        assertEquals(Long.valueOf(70), t.getDurationMap().get(outer.getClass().getName()));
        assertEquals(Long.valueOf(30), t.getDurationMap().get(inner.getClass().getName()));
    }
}
