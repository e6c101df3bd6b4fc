/*
 * Gives each bridge module the container of the page it serves, fixed at construction, so its
 * methods can reach that page's activity and web view through the container.
 */
package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

/**
 * A group of methods page JavaScript may call through the bridge. Subclasses mark each callable
 * method with {@link jsbridge.HybridMethod}; the method takes the call's JSONObject and a
 * {@link jsbridge.HybridCallback}. The engine makes one instance per page, through this constructor.
 */
public abstract class BaseHybridModule {

    protected final HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer container) {
        mHybridContainer = container;
    }
}
