// Stand-in for the DRouter SDK's store entry handle (obfuscated name kept; vendor library not available here):
// the value the store holds for a key.
package com.didi.drouter.store;

public class eighteenzyccwung_2 {
    public final Object value;

    public eighteenzyccwung_2(Object value) {
        this.value = value;
    }
}
