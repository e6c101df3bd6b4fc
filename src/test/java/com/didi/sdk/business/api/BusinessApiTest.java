/*
 * Sends requests through the NetRequestManager singleton and checks that failures arrive at
 * onReceiveError. One case is a 404 for an API the local backend doesn't know; the other is a
 * reply whose body stops before its declared length. Both wait with Await.until before checking.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.*;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.peltelin.driver.backend.BackendStub;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testutil.Await;

/** The business API as the Application sets it up. */
@RunWith(RobolectricTestRunner.class)
public class BusinessApiTest {
    @Test
    public void errorReplyReachesOnReceiveError() throws Exception {
        BackendStub backend = BackendStub.start();
        AtomicReference<BaseNetResponse> error = new AtomicReference<>();
        NetRequestManager.getInstance().request(new NetParam.Builder().api("dNoSuchApi").build(),
                new NetRequestCallback<BaseNetResponse>() {
                    @Override
                    public void onReceiveError(String url, BaseNetResponse response) {
                        error.set(response);
                    }
                });
        Await.until(() -> error.get() != null);
        backend.stop();
        // errno holds the status 404 as an Integer, so it is compared with Integer.valueOf rather
        // than an int.
        assertEquals(Integer.valueOf(404), error.get().errno);
    }

    @Test
    public void replyCutOffMidBodyReachesOnReceiveError() throws Exception {
        // Port 0 lets the system pick a free port, and binding to loopback with a backlog of 1
        // keeps the single connection local.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    // Reads header lines until the blank line that ends the request headers, so
                    // the reply is sent only after the whole request has arrived.
                    while (!request.readLine().isEmpty()) { }
                    // Content-Length promises 100 bytes but only the start of a JSON body follows,
                    // and closing the socket cuts the reply short.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"errno\":".getBytes());
                } catch (Exception ignored) {
                }
            }).start();
            AtomicReference<BaseNetResponse> error = new AtomicReference<>();
            NetRequestManager.getInstance().request(new NetParam.Builder()
                            .url("http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/voice.mp3").build(),
                    new NetRequestCallback<BaseNetResponse>() {
                        @Override
                        public void onReceiveError(String url, BaseNetResponse response) {
                            error.set(response);
                        }
                    });
            Await.until(() -> error.get() != null);
        }
    }
}
