// Stand-in for the DRouter SDK's RouterStore (obfuscated member names kept; vendor library not available here):
// keeps the host it is started with, the owners bound to it and the values stored under typed keys.
package com.didi.drouter.store;

import com.didi.drouter.router.eighteenqwmkebf_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RouterStore {
    private static volatile String host;
    private static final Map<eighteenwoqdimr_2, eighteenqwmkebf_2> OWNERS = new ConcurrentHashMap<>();
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    private RouterStore() {
    }

    /** Starts the store for a host; the flag asks for a synchronous start, which is all this stand-in does. */
    public static void eighteenwoqdimr(String hostName, boolean sync) {
        host = hostName;
    }

    public static eighteenzyccwung_2 eighteenyclvlgdg(eighteenwoqdimr_2 owner, eighteenqwmkebf_2 options) {
        OWNERS.put(owner, options == null ? new eighteenqwmkebf_2() : options);
        return new eighteenzyccwung_2(owner);
    }

    /** The value kept under key; defValue is kept and returned when there is none. */
    public static <T> eighteenzyccwung_2 eighteensxdfu(eighteennuzkrh_2<T> key, T defValue) {
        Object value = defValue == null ? VALUES.get(key.name) : VALUES.putIfAbsent(key.name, defValue);
        return new eighteenzyccwung_2(value != null ? value : defValue);
    }
}
