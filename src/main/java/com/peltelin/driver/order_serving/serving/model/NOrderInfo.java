/*
 * Plain holder for an order's id and status, with public fields that callers read and write
 * directly. isServing tests the status against three status codes.
 */
package com.peltelin.driver.order_serving.serving.model;

import app.order.OrderStatusCode;
import java.io.Serializable;

/**
 * An order the driver serves: its id and status (see {@link OrderStatusCode}).
 */
public class NOrderInfo implements Serializable {
    public String mOrderId;
    public int mStatus;

    /**
     * The no-argument constructor leaves mOrderId null and mStatus 0.
     */
    public NOrderInfo() {
    }

    public NOrderInfo(String orderId, int status) {
        mOrderId = orderId;
        mStatus = status;
    }

    public int getOrderStatus() {
        return mStatus;
    }

    /** Accepted, on the way, arrived or in trip. */
    public boolean isServing() {
        return mStatus == OrderStatusCode.CODE_1 || mStatus == OrderStatusCode.CODE_2
                || mStatus == OrderStatusCode.CODE_4;
    }
}
