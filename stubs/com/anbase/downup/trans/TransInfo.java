// Stands in for the anbase down/up transfer library (vendor, not on Maven Central): the transfer's bookkeeping, an id and a start time.
package com.anbase.downup.trans;

public class TransInfo {
    public final String id;
    public final long createTime = System.currentTimeMillis();

    public TransInfo(String id) {
        this.id = id;
    }
}
