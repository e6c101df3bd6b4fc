/*
 * Exposes one shared TChecker.Options for the order selector, and its lambda returns null for
 * every fragment it is given.
 */
package com.didi.sdk.business.core.orderselector.api;

import com.didi.sdk.business.api.TChecker;

/** The order selector as the home page sees it: names its pages for tracking (it has none in this build). */
public class OrderSelectorFacade {
    private static final OrderSelectorFacade INSTANCE = new OrderSelectorFacade();

    /**
     * Built once, so getOptions always returns the same instance.
     */
    private final TChecker.Options options = fragment -> null;

    public static OrderSelectorFacade getInstance() {
        return INSTANCE;
    }

    public TChecker.Options getOptions() {
        return options;
    }
}
