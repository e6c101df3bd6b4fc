/*
 * Each public TransferService method posts a runnable to one Handler on a dedicated HandlerThread,
 * so registration, state changes and data relays run one at a time, in call order, on that thread.
 * The running flag gates relaying: start and stop flip it and call onStart or onStop on every bt
 * listener, and data or state changes arriving while stopped are logged and dropped rather than
 * queued. Loc data fans out to bt listeners and bt data to loc listeners.
 */
package loc.transfer.impl;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import api.LocListener;
import api.Logger;

/**
 * Relays data between bt and loc listeners; all work runs on a dedicated handler thread.
 */
@spi.ServiceProvider(api.TransferService.class)
public class LocTransferService implements api.TransferService {
    public HashSet<api.BtListener> btListeners;
    public HashSet<LocListener> locListeners;
    public HandlerThread handlerThread;
    public boolean running;
    /**
     * Volatile so a thread calling the posting methods sees the Handler assigned in the
     * constructor; each posting method returns silently if it is null.
     */
    public volatile Handler handler;

    public LocTransferService() {
        btListeners = new HashSet<>();
        locListeners = new HashSet<>();
        running = false;
        // The thread is started before getLooper, which waits until the looper is prepared; on an
        // unstarted thread getLooper would return null.
        handlerThread = new HandlerThread("BTLOC_TRANSFER_INTERNAL_THREAD");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void setLogger(Logger logger) {
        // A null logger is ignored, keeping the previous delegate, which is static and so shared
        // by every instance of this service.
        if (logger != null) {
            TransferLogger.delegate = logger;
        }
    }

    @Override
    public void start() {
        if (handler == null) {
            return;
        }
        // Asynchronous: the call returns before onStart reaches any listener.
        handler.post(new Runnable() {
            @Override
            public void run() {
                startInternal();
            }
        });
    }

    @Override
    public void stop() {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopInternal();
            }
        });
    }

    @Override
    public void onStateChanged(final int state) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyStateChanged(state);
            }
        });
    }

    @Override
    public void addLocListener(final LocListener locListener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                addLocListenerInternal(locListener);
            }
        });
    }

    @Override
    public void removeLocListener(final LocListener locListener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeLocListenerInternal(locListener);
            }
        });
    }

    @Override
    public void addBtListener(final api.BtListener btListener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                addBtListenerInternal(btListener);
            }
        });
    }

    @Override
    public void removeBtListener(final api.BtListener btListener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeBtListenerInternal(btListener);
            }
        });
    }

    @Override
    public void postSetLocData(final int command, final Map<String, String> map) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                setLocData(command, map);
            }
        });
    }

    @Override
    public void postSetBtData(final int command, final Map<String, String> map) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                setBtData(command, map);
            }
        });
    }

    public final void startInternal() {
        TransferLogger.debug("[LocTransfer] startInternal --> isRunning:" + running);
        // Repeated starts are no-ops, so this loop sends onStart once per stopped-to-running
        // transition.
        if (running) {
            return;
        }
        running = true;
        for (api.BtListener listener : btListeners) {
            listener.onStart();
        }
    }

    public final void stopInternal() {
        TransferLogger.debug("[LocTransfer] stopInternal --> isRunning:" + running);
        if (!running) {
            return;
        }
        running = false;
        for (api.BtListener listener : btListeners) {
            listener.onStop();
        }
    }

    public final void notifyStateChanged(int state) {
        // A state change arriving while stopped is discarded, not replayed on a later start.
        if (!running) {
            TransferLogger.warn("[LocTransfer] onStateChangedInternal: service not running");
            return;
        }

        if (btListeners.isEmpty()) {
            TransferLogger.warn("[LocTransfer] onStateChangedInternal: bt service is empty");
            return;
        }

        for (api.BtListener listener : btListeners) {
            listener.onStateChanged(state);
        }
    }

    public final void addLocListenerInternal(LocListener locListener) {
        // HashSet.add returns false for an element equal to one already present, so a duplicate
        // registration leaves the set unchanged and only logs.
        if (!locListeners.add(locListener)) {
            TransferLogger.warn("[LocTransfer] loc service has been added");
        }
    }

    public final void removeLocListenerInternal(LocListener locListener) {
        locListeners.remove(locListener);
    }

    public final void addBtListenerInternal(api.BtListener listener) {
        if (!btListeners.add(listener)) {
            TransferLogger.warn("[LocTransfer] bt service has been added");
        }
        // A bt listener added while running gets onStart at once, matching listeners added before
        // start; this also runs for a duplicate add.
        if (running) {
            listener.onStart();
        }
    }

    /**
     * Removing does not call onStop, even while running.
     */
    public final void removeBtListenerInternal(api.BtListener listener) {
        btListeners.remove(listener);
    }

    /**
     * For example, with the service running and two bt listeners, postSetLocData(3, m) ends here
     * and each listener's onData receives 3 and its own copy of m.
     */
    public final void setLocData(int command, Map<String, String> map) {
        if (!running) {
            TransferLogger.warn("[LocTransfer] setLocDataInternal: service not running");
            return;
        }

        if (btListeners.isEmpty()) {
            TransferLogger.warn("[LocTransfer] setLocDataInternal: bt service is empty");
            return;
        }

        for (api.BtListener listener : btListeners) {
            // A fresh HashMap per listener keeps one listener's edits out of the others' maps and
            // the caller's; a null map throws NullPointerException here, on the handler thread.
            listener.onData(command, new HashMap<>(map));
        }
    }

    /**
     * Mirror of setLocData in the other direction, with the same running and empty-set checks: bt
     * data goes only to loc listeners.
     */
    public final void setBtData(int command, Map<String, String> map) {
        if (!running) {
            TransferLogger.warn("[LocTransfer] setBtDataInternal: service not running");
            return;
        }

        if (locListeners.isEmpty()) {
            TransferLogger.warn("[LocTransfer] setBtDataInternal: loc service is empty");
            return;
        }

        for (LocListener listener : locListeners) {
            listener.onData(command, new HashMap<>(map));
        }
    }
}
