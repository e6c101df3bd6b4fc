// Stands in for the push SDK's connection manager (com.didi.sdk.tpush.contrl): one TCP link to the
// push server at the host and port it is given. Frames are [int type][long id][int length][body];
// messages read from the link go to PushRecvDataManager on the main thread, link states to the
// connection listeners (-1 offline, 0 connecting, 1 connected).
package com.didi.sdk.tpush.contrl;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.dpush.PushRecvDataManager;
import com.didi.sdk.tpush.IConnectionRspListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public final class TPushManager {
    private static final TPushManager INSTANCE = new TPushManager();
    private final CopyOnWriteArraySet<IConnectionRspListener> listeners = new CopyOnWriteArraySet<>();
    private final AtomicLong seq = new AtomicLong();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Socket socket;
    private volatile boolean linking;
    private DataOutputStream out;

    public static TPushManager getInstance() {
        return INSTANCE;
    }

    public void addListener(IConnectionRspListener l) {
        listeners.add(l);
    }

    public void removeListener(IConnectionRspListener l) {
        listeners.remove(l);
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    /** Opens the link on a worker thread unless one is open. */
    public synchronized void start(final String host, final int port) {
        if (linking || isConnected()) return;
        linking = true;
        notifyState(0);
        new Thread(() -> {
            try {
                Socket s = new Socket(host, port);
                synchronized (TPushManager.this) {
                    socket = s;
                    out = new DataOutputStream(s.getOutputStream());
                    linking = false;
                }
                notifyState(1);
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (true) {
                    int type = in.readInt();
                    in.readLong();
                    byte[] body = new byte[in.readInt()];
                    in.readFully(body);
                    main.post(() -> PushRecvDataManager.getInstance().dispatch(type, body));
                }
            } catch (IOException e) {
                linking = false;
                stop();
            }
        }, "tpush-link").start();
    }

    public synchronized void stop() {
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        notifyState(-1);
    }

    /** Writes one message and puts its id (8 bytes, big-endian) into result; false when offline. */
    public synchronized boolean send(int type, byte[] data, byte[] result) {
        long id = seq.incrementAndGet();
        if (result != null && result.length >= 8) ByteBuffer.wrap(result).putLong(id);
        if (out == null) return false;
        byte[] body = data == null ? new byte[0] : data;
        try {
            out.writeInt(type);
            out.writeLong(id);
            out.writeInt(body.length);
            out.write(body);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void notifyState(int state) {
        main.post(() -> {
            for (IConnectionRspListener l : listeners) l.onConnectionRsp(state);
        });
    }
}
