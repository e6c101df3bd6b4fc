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
        for (int i = 0; i < 100 && Omega.getTrackedEvents().isEmpty(); i++) Thread.sleep(20);
        assertTrue(HttpDnsManager.INSTANCE.getThreadError());
        Event last = Omega.getTrackedEvents().get(Omega.getTrackedEvents().size() - 1);
        assertEquals("tech_lolly_dns_thread_error", last.getEventId());
        assertEquals("dns down", last.getAllAttrs().get("thread_error"));
    }
}
