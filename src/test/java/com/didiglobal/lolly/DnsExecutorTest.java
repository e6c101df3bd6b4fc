package com.didiglobal.lolly;

import static org.junit.Assert.*;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A DNS task that throws is flagged and reported as an Omega event. */
@RunWith(RobolectricTestRunner.class)
public class DnsExecutorTest {
    @Test
    public void reportsAThrowingTask() throws Exception {
        HttpDnsManagerKt.execute(() -> { throw new IllegalStateException("dns down"); });
        Event dns = null;
        for (int i = 0; i < 100 && dns == null; i++) {
            Thread.sleep(20);
            for (Event e : Omega.getTrackedEvents().toArray(new Event[0])) {
                if ("tech_lolly_dns_thread_error".equals(e.getEventId())) dns = e;
            }
        }
        assertTrue(HttpDnsManager.INSTANCE.getThreadError());
        assertEquals("dns down", dns.getAllAttrs().get("thread_error"));
    }
}
