package net.zalrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeNoException;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tiny DNS responder on 127.0.0.1:53 answers two CNAME queries: www.test is cdn.test, www.test.local is cdn.test.local; a third goes unanswered. */
@RunWith(RobolectricTestRunner.class)
public class DnsResolverTest {

    @Test
    public void resolvesTheCnameFromTheGivenServer() throws Exception {
        DatagramSocket responder;
        try {
            // Binding port 53 can fail without privileges or when the port is taken;
            // assumeNoException then reports the test as skipped, not failed.
            responder = new DatagramSocket(new InetSocketAddress("127.0.0.1", 53));
        } catch (Exception e) {
            assumeNoException("port 53 needs root", e);
            // assumeNoException throws, but javac cannot tell, and without this return responder
            // would not be definitely assigned below.
            return;
        }
        // A receive that waits 5 seconds with no query throws, which ends the thread instead of
        // blocking forever.
        responder.setSoTimeout(5000);
        // The thread's errors, a receive timeout or the socket closed in finally, are swallowed
        // and just end it.
        Thread thread = new Thread(() -> {
            try {
                // Exactly two queries get replies; the socket stays open, so a later query reaches
                // it but is never read.
                for (int i = 0; i < 2; i++) {
                    // 512 bytes is the classic limit for a DNS message over UDP.
                    byte[] buf = new byte[512];
                    DatagramPacket query = new DatagramPacket(buf, buf.length);
                    responder.receive(query);
                    // Trims the buffer to the bytes actually received.
                    byte[] q = Arrays.copyOf(buf, query.getLength());
                    byte[] answer = {(byte) 0xC0, 12, 0, 5, 0, 1, 0, 0, 0, 60, 0, 6, 3, 'c', 'd', 'n', (byte) 0xC0, 16};
                    // The reply is the query with room added at the end, into which the answer is
                    // copied.
                    byte[] reply = Arrays.copyOf(q, q.length + answer.length);
                    System.arraycopy(answer, 0, reply, q.length, answer.length);
                    reply[2] = (byte) 0x81;
                    reply[3] = (byte) 0x80;
                    reply[7] = 1;
                    // Sent back to the address the query came from.
                    responder.send(new DatagramPacket(reply, reply.length, query.getSocketAddress()));
                }
            } catch (Exception ignored) {
            }
        });
        thread.start();
        try {
            // resolveCname is given a full url and takes its host from it.
            assertEquals("cdn.test", DnsResolver.resolveCname("http://www.test/a", "127.0.0.1"));
            // The pointer names the question's "test.local", two labels.
            assertEquals("cdn.test.local", DnsResolver.resolveCname("http://www.test.local/a", "127.0.0.1"));
            // Waits for the thread to finish so it can no longer answer. The third call is then
            // bounded by a 20-second wait, so a hang fails the test instead of blocking it.
            thread.join(5000);
            // A query the server leaves unanswered gives up and yields nothing.
            assertEquals("", CompletableFuture.supplyAsync(() -> DnsResolver.resolveCname("http://www.silent/a", "127.0.0.1"))
                    .get(20, TimeUnit.SECONDS));
        } finally {
            // Joins again for the path where an assertion threw before the first join, and closes
            // the socket, which also ends a receive still waiting.
            thread.join(5000);
            responder.close();
        }
    }
}
