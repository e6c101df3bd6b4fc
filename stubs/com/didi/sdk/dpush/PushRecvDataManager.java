// Stands in for the push SDK's receive dispatcher (com.didi.sdk.dpush): hands every message that
// the connection reads to all registered data listeners.
package com.didi.sdk.dpush;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PushRecvDataManager {
    private static final PushRecvDataManager INSTANCE = new PushRecvDataManager();
    private final CopyOnWriteArraySet<AbsPushRcvDataListener> listeners = new CopyOnWriteArraySet<>();

    public static PushRecvDataManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AbsPushRcvDataListener l) {
        listeners.add(l);
    }

    public void removeListener(AbsPushRcvDataListener l) {
        listeners.remove(l);
    }

    public void dispatch(int type, byte[] data) {
        for (AbsPushRcvDataListener l : listeners) l.onReceive(type, data);
    }
}
