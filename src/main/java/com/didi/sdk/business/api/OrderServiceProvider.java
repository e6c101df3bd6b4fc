/*
 * Holder whose only type exposes an order's type as an int.
 */
package com.didi.sdk.business.api;

/** Order types of the business API. */
public interface OrderServiceProvider {
    interface OrderInfo {
        int getOrderType();
    }
}
