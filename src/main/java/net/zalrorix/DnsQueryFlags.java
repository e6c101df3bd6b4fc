/*
 * Holds the question's type and class and writes them as two big-endian 16-bit values, the 4 bytes
 * that follow the encoded name in a request.
 */
package net.zalrorix;

public class DnsQueryFlags {

    public short queryType;
    public short queryClass;

    public DnsQueryFlags(short queryType, short queryClass) {
        super();
        this.queryType = queryType;
        this.queryClass = queryClass;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[4];

        // question type
        bytes[0] = (byte) (queryType >> 8);
        bytes[1] = (byte) (queryType);

        // question class
        bytes[2] = (byte) (queryClass >> 8);
        bytes[3] = (byte) (queryClass);

        return bytes;
    }
}
