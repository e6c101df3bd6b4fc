/*
 * Singleton that fans out business-state changes: setBizState calls each registered listener
 * synchronously on the caller's thread and stores nothing.
 */
package com.didichuxing.bigdata.dp.locsdk.biz;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the business (order) state and tells its listeners when it changes.
 */
public final class BizManager {

    private static final BizManager INSTANCE = new BizManager();

    /**
     * The set ignores a listener already present and iterates a snapshot, so a callback may add or
     * remove listeners without ConcurrentModificationException.
     */
    private final CopyOnWriteArraySet<BizStateListener> listeners = new CopyOnWriteArraySet<>();

    public static BizManager getInstance() {
        return INSTANCE;
    }

    private BizManager() {
    }

    public void addListener(BizStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(BizStateListener listener) {
        listeners.remove(listener);
    }

    public void setBizState(BizState state, String bizType, String bizTaskId) {
        for (BizStateListener listener : listeners) {
            listener.onBizStateChanged(state, bizType, bizTaskId);
        }
    }
}
