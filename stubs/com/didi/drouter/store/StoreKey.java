// Stand-in for the DRouter SDK's typed store key (vendor library not available here).
package com.didi.drouter.store;

public class StoreKey<T> {
    public final String name;

    public StoreKey(String name) {
        this.name = name;
    }
}
