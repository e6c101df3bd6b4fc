/*
 * Wraps a byte array in a big-endian ByteBuffer and reads unsigned bytes and shorts at absolute
 * offsets set by seek, which also restores the full limit.
 */
package net.zalrorix;

import java.nio.ByteBuffer;

public class ByteReader {

    public ByteBuffer buffer;

    public ByteReader(byte[] bytes) {
        super();
        buffer = ByteBuffer.wrap(bytes);
    }

    public int readByte() {
        return (int) (buffer.get() & 0xFF);
    }

    public void seek(int offset) {
        buffer.position(offset);
        buffer.limit(buffer.capacity());
    }

    public int readShort() {
        return buffer.getShort() & 0xFFFF;
    }

    public int getPosition() {
        return buffer.position();
    }

}
