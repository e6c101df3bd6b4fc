/*
 * Passes the raw address bytes through; the address must not be null.
 */
package com.peltelin.driver.util;

import java.net.InetAddress;

public class NetUtil {
    /** The raw address: 4 bytes for IPv4, 16 for IPv6. */
    public static byte[] getAddressBytes(InetAddress address) {
        return address.getAddress();
    }
}
