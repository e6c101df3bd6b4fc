/*
 * Turns an address into a host name, returning null when the lookup only gives back the literal
 * address. getCanonicalHostName may block on a reverse DNS query.
 */
package com.peltelin.driver.util;

import java.net.InetAddress;

/** Host names of resolved addresses. */
public class HostUtil {
    /** The name the address resolves back to, or null when it has none (only its literal). */
    public static String resolveHostName(InetAddress address) {
        if (address == null) return null;
        String name = address.getCanonicalHostName();
        return name == null || name.equals(address.getHostAddress()) ? null : name;
    }
}
