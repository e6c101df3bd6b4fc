/*
 * Runs a task that throws on the DNS executor and polls the tracked events until one named
 * tech_lolly_dns_thread_error appears. The manager's thread-error flag must then be set, and the
 * event must carry the exception's message as its thread_error attribute.
 */
package com.didiglobal.lolly;

import static org.junit.Assert.*;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testutil.Await;

/** A DNS task that throws is flagged and reported as an Omega event. */
@RunWith(RobolectricTestRunner.class)
public class DnsExecutorTest {
    @Test
    public void reportsAThrowingTask() throws Exception {
        HttpDnsManagerKt.execute(() -> { throw new IllegalStateException("dns down"); });
        // A one-element array lets the polling lambda store the event it finds.
        Event[] dns = {null};
        Await.until(() -> {
            // The loop scans a snapshot of the events, since the executor thread may still be
            // adding to the list.
            for (Event e : Omega.getTrackedEvents().toArray(new Event[0])) {
                if ("tech_lolly_dns_thread_error".equals(e.getEventId())) dns[0] = e;
            }
            return dns[0] != null;
        });
        assertTrue(HttpDnsManager.INSTANCE.getThreadError());
        assertEquals("dns down", dns[0].getAllAttrs().get("thread_error"));
    }
}
