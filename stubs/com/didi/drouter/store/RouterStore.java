// Stand-in for the DRouter SDK's RouterStore (vendor library not available here):
// keeps the host it is started with, the owners bound to it and the values stored under typed keys.
package com.didi.drouter.store;

import com.didi.drouter.router.BindOptions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RouterStore {
    private static volatile String host;
    private static final Map<StoreOwner, BindOptions> OWNERS = new ConcurrentHashMap<>();
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    private RouterStore() {
    }

    /** Starts the store for a host; the flag asks for a synchronous start, which is all this stand-in does. */
    public static void init(String hostName, boolean sync) {
        host = hostName;
    }

    public static StoreHandle bind(StoreOwner owner, BindOptions options) {
        OWNERS.put(owner, options == null ? new BindOptions() : options);
        return new StoreHandle(owner);
    }

    /** The value kept under key; defValue is kept and returned when there is none. */
    public static <T> StoreHandle get(StoreKey<T> key, T defValue) {
        Object value = defValue == null ? VALUES.get(key.name) : VALUES.putIfAbsent(key.name, defValue);
        return new StoreHandle(value != null ? value : defValue);
    }
}
