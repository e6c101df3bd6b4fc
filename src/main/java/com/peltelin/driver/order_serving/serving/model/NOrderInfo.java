package com.peltelin.driver.order_serving.serving.model;

import app.order.OrderStatusCode;
import java.io.Serializable;

/**
 * An order the driver serves: its id and status (see {@link OrderStatusCode}).
 */
public class NOrderInfo implements Serializable {
    public String mOrderId;
    public int mStatus;

    public NOrderInfo() {
    }

    public NOrderInfo(String orderId, int status) {
        mOrderId = orderId;
        mStatus = status;
    }

    public int getOrderStatus() {
        return mStatus;
    }

    /** On the way to the pickup (1), waiting for the passenger (2) or in trip (4), as StatisticsLogger's pages. */
    public boolean isServing() {
        return mStatus == OrderStatusCode.CODE_1 || mStatus == OrderStatusCode.CODE_2
                || mStatus == OrderStatusCode.CODE_4;
    }
}
