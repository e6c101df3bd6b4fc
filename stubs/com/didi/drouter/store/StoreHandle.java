// Stand-in for the DRouter SDK's store entry handle (vendor library not available here):
// the value the store holds for a key.
package com.didi.drouter.store;

public class StoreHandle {
    public final Object value;

    public StoreHandle(Object value) {
        this.value = value;
    }
}
