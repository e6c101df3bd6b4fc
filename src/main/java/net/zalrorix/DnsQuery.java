/*
 * Looks up the CNAME of one domain through a single UDP DNS exchange with a given server.
 * buildRequest joins a header, a length-prefixed name and type fields with concatBytes. query
 * sends this, checks the reply's ID, answer count and rcode, and finds the answer data at fixed
 * offsets. It then rebuilds the target name, following one compression pointer, and decodeName
 * stores it in result as dotted text.
 */
package net.zalrorix;

import app.log.DebugLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class DnsQuery {
    /**
     * Set only by decodeName, so every early return or exception leaves it as it was.
     */
    public String result = "";
    public String domain;
    public String server;

    public DnsQuery(String domain, String server) {
        super();
        this.domain = domain;
        this.server = server;
    }

    /**
     * Sums all lengths first so that only one array is allocated, then copies each input in
     * argument order.
     */
    public static byte[] concatBytes(byte[]... bytesList) {
        int size = 0;
        for (int i = 0; i < bytesList.length; i++) {
            size += bytesList[i].length;
        }
        byte[] result = new byte[size];
        int clen = 0;
        for (int i = 0; i < bytesList.length; i++) {
            System.arraycopy(bytesList[i], 0, result, clen, bytesList[i].length);
            clen += bytesList[i].length;
        }
        return result;
    }

    /**
     * The low four bits of the DNS flags word hold the response code, and 0 means no error.
     */
    public final int getRcode(int flags) {
        return flags & 0xf;
    }

    public final void decodeName(String name) {
        char[] nameChar = name.toCharArray();
        String ksName = "";
        int index = 0;
        while (index < nameChar.length) {
            char dp = nameChar[index++];
            for (int j = index; j < dp + index; j++) {
                ksName = ksName + nameChar[j];
            }
            index = dp + index;
            if (index != nameChar.length) {
                ksName = ksName + ".";
            }
        }
        result = ksName;
    }

    public String getResult() {
        return this.result;
    }

    public final String encodeName(String domain) {
        StringBuilder sb = new StringBuilder();
        // The appended dot makes the last label end like the others, and each dot emits the
        // label's length and then its chars. A final zero ends the name, so the encoding is two
        // chars longer than the domain.
        char[] name = (domain + ".").toCharArray();
        int oldIndex = 0;
        for (int i = 0; i < name.length; i++) {
            if (name[i] == '.') {
                sb.append((char) (i - oldIndex));
                for (int j = oldIndex; j < i; j++) {
                    sb.append(name[j]);
                }
                oldIndex = i + 1;
            }
        }
        sb.append((char) 0);
        return sb.toString();
    }

    public final byte[] buildRequest(String domain, short type) {
        DnsMessage header = new DnsMessage();
        header.setFlagBit(6);
        header.setFlagBit(7);
        // question, answer, authority and additional section counts
        header.setSectionCount((short) 0, (short) 1);
        header.setSectionCount((short) 1, (short) 0);
        header.setSectionCount((short) 2, (short) 0);
        header.setSectionCount((short) 3, (short) 0);

        DnsQueryFlags queryFlags = new DnsQueryFlags(type, (short) 1);
        byte[] domainBytes = encodeName(domain).getBytes();

        return concatBytes(header.toBytes(), domainBytes, queryFlags.toBytes());
    }

    public void query() {
        DatagramSocket socket = null;
        try {
            int dolen = domain.length();
            byte[] q_sbyte = buildRequest(domain, (short) 5);
            socket = new DatagramSocket();
            socket.setSoTimeout(5000);
            InetSocketAddress target = new InetSocketAddress(server, 53);
            socket.connect(target);
            socket.send(new DatagramPacket(q_sbyte, q_sbyte.length, target));
            byte[] response = new byte[512];
            DatagramPacket recPacket = new DatagramPacket(response, response.length);
            socket.receive(recPacket);

            byte[] data = recPacket.getData();
            if (data == null) return;
            ByteReader reader = new ByteReader(data);

            // The reply must echo the request's 16-bit ID, read big-endian from the first two
            // bytes sent.
            int requestId = ((q_sbyte[0] & 0xFF) << 8) | (q_sbyte[1] & 0xFF);
            reader.seek(0);
            if (reader.readShort() != requestId) return;

            reader.seek(2);
            int flags = reader.readShort();
            // Offset 6 holds the header's answer count.
            reader.seek(6);
            int numQue = reader.readShort();

            if (numQue == 0) return;
            if (getRcode(flags) != 0) return;

            // Skips the 12-byte header, the question name (domain length plus 2) and 4 bytes of
            // type and class. It then skips a 2-byte answer name pointer plus type, class and TTL
            // to reach RDLENGTH, so example.com lands at 39 with its data at 41.
            reader.seek(28 + dolen);

            int datalen = reader.readShort();
            byte[] rdata = new byte[datalen];
            System.arraycopy(data, 30 + dolen, rdata, 0, datalen);
            short q_val = (short) rdata[datalen - 2];
            int offValInt = rdata[datalen - 1] & 0xFF;
            // 0xC0: the name ends in a compression pointer
            if (q_val == -64) {
                reader.seek(offValInt);
                reader.readByte();
                // The pointed-to labels, without their zero, follow the inline labels; position
                // equals the pointer offset because readByte advanced one byte.
                int realNameLen = nameLength(data, offValInt) - 1;

                byte[] nameBytes = new byte[datalen - 2 + realNameLen + 1];
                System.arraycopy(rdata, 0, nameBytes, 0, datalen - 2);
                int position = reader.getPosition() - 1;
                System.arraycopy(data, position, nameBytes, datalen - 2, realNameLen + 1);
                decodeName(new String(nameBytes));
            } else if (rdata[datalen - 1] == 0) {
                // Uncompressed data ends in a zero byte, which is dropped before decoding.
                decodeName(new String(rdata, 0, datalen - 1));
            }

        } catch (Exception e) {
            DebugLog.log("cname : " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * Walks the length-prefixed labels from offset until a zero byte or the array end, and counts
     * the bytes spanned, excluding the zero.
     */
    private static int nameLength(byte[] data, int offset) {
        int pos = offset;
        while (pos < data.length && data[pos] != 0) {
            pos += (data[pos] & 0xFF) + 1;
        }
        return pos - offset;
    }


}
