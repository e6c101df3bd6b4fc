// Stands in for the push server: a TCP server on 127.0.0.1 that speaks TPushManager's frames. It
// points the app's push settings (system properties driver.push.host / driver.push.port) at itself,
// sends the messages fed to it to every connected client and keeps the frames clients send.
package com.peltelin.driver.backend;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PushServerStub {
    /** A frame a client sent: command type, message id and body. */
    public static final class Frame {
        public final int type;
        public final long id;
        public final byte[] body;

        Frame(int type, long id, byte[] body) {
            this.type = type;
            this.id = id;
            this.body = body;
        }
    }

    private final ServerSocket server;
    private final List<DataOutputStream> clients = new CopyOnWriteArrayList<>();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private final BlockingQueue<Frame> received = new LinkedBlockingQueue<>();
    private long seq;

    private PushServerStub(ServerSocket server) {
        this.server = server;
    }

    public static PushServerStub start() throws IOException {
        PushServerStub stub = new PushServerStub(new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")));
        System.setProperty("driver.push.host", "127.0.0.1");
        System.setProperty("driver.push.port", String.valueOf(stub.server.getLocalPort()));
        Thread t = new Thread(stub::acceptLoop, "push-server");
        t.setDaemon(true);
        t.start();
        return stub;
    }

    public int clientCount() {
        return clients.size();
    }

    /** Sends one message to every connected client. */
    public synchronized void feed(int type, byte[] body) throws IOException {
        for (DataOutputStream out : clients) {
            out.writeInt(type);
            out.writeLong(++seq);
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        }
    }

    /** The next frame a client sent, or null after the timeout. */
    public Frame nextSent(long millis) throws InterruptedException {
        return received.poll(millis, TimeUnit.MILLISECONDS);
    }

    /** Closes the server and every client link. */
    public void stop() throws IOException {
        server.close();
        for (Socket s : sockets) s.close();
        clients.clear();
    }

    private void acceptLoop() {
        try {
            while (true) {
                Socket s = server.accept();
                sockets.add(s);
                clients.add(new DataOutputStream(s.getOutputStream()));
                Thread r = new Thread(() -> readLoop(s), "push-server-client");
                r.setDaemon(true);
                r.start();
            }
        } catch (IOException closed) {
            // server stopped
        }
    }

    private void readLoop(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                int type = in.readInt();
                long id = in.readLong();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                received.add(new Frame(type, id, body));
            }
        } catch (IOException closed) {
            // client gone
        }
    }
}
