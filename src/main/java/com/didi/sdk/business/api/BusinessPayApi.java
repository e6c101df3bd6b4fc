/*
 * Remembers, for the life of the process, every order id the pay push reported; entries are only
 * ever added.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The orders the server has told the driver are paid (through the pay push). */
public class BusinessPayApi {
    private static final BusinessPayApi INSTANCE = new BusinessPayApi();

    private final Set<String> paidOrders = new CopyOnWriteArraySet<>();

    public static BusinessPayApi getInstance() {
        return INSTANCE;
    }

    public void handlePayMessage(DriverMsgPayReq msg) {
        // Null messages and null or empty ids are dropped; the set keeps a repeated id once, and
        // isPaid(null) is false.
        if (msg != null && msg.oid != null && !msg.oid.isEmpty()) paidOrders.add(msg.oid);
    }

    public boolean isPaid(String oid) {
        return paidOrders.contains(oid);
    }
}
