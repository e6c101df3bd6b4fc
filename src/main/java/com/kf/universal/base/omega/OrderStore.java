/*
 * Eager singleton holding the current order's pay params; volatile makes a set on one thread
 * visible to readers on others, and reads give null until set.
 */
package com.kf.universal.base.omega;

import com.kf.universal.open.param.UniversalPayParams;

/** The pay params of the order being paid, for the tracking events. */
public class OrderStore {
    public static final OrderStore instance = new OrderStore();

    private volatile UniversalPayParams payParams;

    public UniversalPayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
