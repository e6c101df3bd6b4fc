/*
 * Runs a DnsRecordDao on a DnsDatabase built over the Robolectric application and checks insert,
 * replacement by host, lookup, listing and delete. record() fills every field the same way, so the
 * rows differ only in host and IPs.
 */
package data.convert;

import static org.junit.Assert.*;

import com.didiglobal.lolly.data.DnsRecord;
import com.didiglobal.lolly.data.IpRecord;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DNS record DAO stores, replaces, reads and deletes records on SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DnsRecordDaoTest {
    /**
     * Wraps each IP string in an IpRecord in the order given, so index 1 holds the second address.
     */
    private static DnsRecord record(String host, String... ips) {
        DnsRecord r = new DnsRecord();
        r.setHost(host);
        IpRecord[] list = new IpRecord[ips.length];
        for (int i = 0; i < ips.length; i++) list[i] = new IpRecord(ips[i]);
        r.setIps(Arrays.asList(list));
        r.setT(60);
        r.setLoadTime(1000L);
        return r;
    }

    @Test
    public void storesAndReadsRecords() {
        DnsDatabase db = new DnsDatabase(RuntimeEnvironment.getApplication());
        DnsRecordDao dao = db.dnsRecordDao();
        dao.insert(record("b.test", "10.0.0.2"));
        dao.insert(record("a.test", "10.0.0.1"));
        // A second insert for a.test is expected to replace the first one, leaving two addresses
        // rather than three.
        dao.insert(record("a.test", "10.0.0.3", "10.0.0.4"));
        DnsRecord a = dao.findByHost("a.test");
        assertEquals(2, a.getIps().size());
        assertEquals("10.0.0.4", a.getIps().get(1).getIp());
        assertEquals(60, a.getT());
        // a.test comes first although b.test was inserted earlier, so getAll does not return rows
        // in insertion order.
        assertEquals("a.test", dao.getAll().get(0).getHost());
        dao.delete(a);
        assertNull(dao.findByHost("a.test"));
        assertNull(dao.findByHost(null)); // bound as NULL, which matches no row
        // Only b.test remains after the delete.
        assertEquals(1, dao.getAll().size());
        db.close();
    }
}
