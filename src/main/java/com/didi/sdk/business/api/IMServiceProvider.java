/*
 * Holder whose only member exposes the product type of an IM session's order.
 */
package com.didi.sdk.business.api;

/** IM types of the business API. */
public interface IMServiceProvider {
    /** The order an IM session belongs to. */
    interface IMOrderInfo {
        int getProductType();
    }
}
