/*
 * Builds the 12-byte DNS message header: a random id, a 16-bit flags word and four section counts,
 * which toBytes writes big-endian.
 */
package net.zalrorix;

import java.security.SecureRandom;
import java.util.Random;

public class DnsMessage {
    public static Random random = new SecureRandom();

    public short flags;
    public short[] sectionCounts;
    public short id;

    public DnsMessage() {
        super();
        reset();
    }

    /**
     * Bit numbers count from the most significant bit: bit 6 gives mask 1 << 9 = 0x0200, and bit 7
     * gives 1 << 8 = 0x0100.
     */
    public static short setBit(short src, int bit, boolean value) {
        if (value) {
            return (short) (src | (1 << (15 - bit)));
        } else {
            return (short) (src & (~(1 << (15 - bit))));
        }
    }

    public void setFlagBit(int bit) {
        this.flags = setBit(flags, bit, true);
    }

    /**
     * section must be 0 to 3, matching the four counts that toBytes writes at offsets 4, 6, 8 and
     * 10.
     */
    public void setSectionCount(short section, short value) {
        this.sectionCounts[(int) section] = value;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[12];
        bytes[0] = (byte) (id >> 8);
        bytes[1] = (byte) id;
        bytes[2] = (byte) (flags >> 8);
        bytes[3] = (byte) flags;

        int byteOffset = 4;
        for (int i = 0; i < 4; i++) {
            short temp = sectionCounts[i];
            bytes[byteOffset++] = (byte) (temp >> 8);
            bytes[byteOffset++] = (byte) temp;
        }
        return bytes;
    }

    public final void reset() {
        sectionCounts = new short[4];
        flags = 0;
        // nextInt(Short.MAX_VALUE) yields 0 to 32766, so the cast never makes the id negative.
        id = (short) random.nextInt(Short.MAX_VALUE);
    }

}
