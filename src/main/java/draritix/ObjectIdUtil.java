/*
 * Builds 32-character hex identifiers from 16 bytes. The first bytes come from the given address,
 * or four random bytes when the address is null. These are followed by the Unix time in seconds,
 * the process id and a process-wide counter, each written big-endian.
 */
package draritix;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class ObjectIdUtil {
    /**
     * The counter starts at a random value, so ids from separate runs in the same second are
     * unlikely to collide. getAndIncrement wraps from Integer.MAX_VALUE to MIN_VALUE without
     * error.
     */
    public static final AtomicInteger counter = new AtomicInteger(new SecureRandom().nextInt());

    public static String toHex(final byte[] bytes) {
        final int len = bytes.length;
        final StringBuilder buf = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Masking with 0xff avoids sign extension, so byte -1 prints as "ff" and every byte
            // gives exactly two digits.
            buf.append(String.format("%02x", bytes[i] & 0xff));
        }
        return buf.toString();
    }

    public static String generate(final InetAddress address) {
        final byte[] bytes = new byte[16];

        byte[] machineIdentifier;
        if (address != null) {
            machineIdentifier = com.peltelin.driver.util.NetUtil.getAddressBytes(address);
        } else {
            machineIdentifier = new byte[4];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(machineIdentifier);
        }

        System.arraycopy(machineIdentifier, 0, bytes, 0, machineIdentifier.length);

        int timestamp = (int)(System.currentTimeMillis() / 1000);
        bytes[4] = (byte)((timestamp >> 24) & 0xff);
        bytes[5] = (byte)((timestamp >> 16) & 0xff);
        bytes[6] = (byte)((timestamp >> 8) & 0xff);
        bytes[7] = (byte)(timestamp & 0xff);

        int processId = android.os.Process.myPid();
        bytes[8] = (byte)((processId >> 24) & 0xff);
        bytes[9] = (byte)((processId >> 16) & 0xff);
        bytes[10] = (byte)((processId >> 8) & 0xff);
        bytes[11] = (byte)(processId & 0xff);

        int counter = ObjectIdUtil.counter.getAndIncrement();
        bytes[12] = (byte)((counter >> 24) & 0xff);
        bytes[13] = (byte)((counter >> 16) & 0xff);
        bytes[14] = (byte)((counter >> 8) & 0xff);
        bytes[15] = (byte)(counter & 0xff);

        return toHex(bytes);
    }
}
