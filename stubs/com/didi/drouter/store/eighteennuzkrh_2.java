// Stand-in for the DRouter SDK's typed store key (obfuscated name kept; vendor library not available here).
package com.didi.drouter.store;

public class eighteennuzkrh_2<T> {
    public final String name;

    public eighteennuzkrh_2(String name) {
        this.name = name;
    }
}
