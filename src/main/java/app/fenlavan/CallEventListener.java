/*
 * Forwards every OkHttp call event to one shared CallEventTracker, using the Call as the key. The
 * tracker, not this class, holds all state. callStart links the call to its listener instance, and
 * every later event is forwarded with whatever data OkHttp supplies. A few events fan out into two
 * tracker calls so that sizes and connections are stored alongside the timing.
 */
package app.fenlavan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 事件监听：每个 call 一个实例，把事件交给 CallEventTracker 记入该 call 的 CallRecord。
 * Set on a client with {@code eventListenerFactory(CallEventListener.FACTORY)}.
 */
public class CallEventListener extends EventListener {
    /**
     * Static, so every client built with FACTORY shares this tracker and all of its records.
     */
    public static final CallEventTracker TRACKER = new CallEventTracker();
    /**
     * OkHttp asks the factory once per call, so each call gets its own listener even though all of
     * them forward to the same tracker.
     */
    public static final EventListener.Factory FACTORY = call -> new CallEventListener();

    /**
     * callStart is OkHttp's first event for a call, so the listener is attached before any other
     * event is forwarded.
     */
    @Override public void callStart(@NonNull Call call) { TRACKER.attachRecord(call, this); }
    @Override public void proxySelectStart(@NonNull Call call, @NonNull HttpUrl url) { TRACKER.onProxySelect(call, url); }
    @Override public void proxySelectEnd(@NonNull Call call, @NonNull HttpUrl url, @NonNull List<Proxy> proxies) { TRACKER.onProxySelectEnd(call, url, proxies); }
    @Override public void dnsStart(@NonNull Call call, @NonNull String domainName) { TRACKER.onDnsHostName(call, domainName); }
    @Override public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> list) { TRACKER.onDnsEnd(call, domainName, list); }
    @Override public void connectStart(@NonNull Call call, @NonNull InetSocketAddress address, @NonNull Proxy proxy) { TRACKER.onConnectStart(call, address, proxy); }
    @Override public void secureConnectStart(@NonNull Call call) { TRACKER.onSecureConnectStart(call); }
    @Override public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) { TRACKER.onSecureConnectEnd(call, handshake); }
    @Override public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress address, @NonNull Proxy proxy, @Nullable Protocol protocol) { TRACKER.onConnectEnd(call, address, proxy, protocol); }
    /**
     * OkHttp may try another route after this; CallEventRecorder treats a connect start that
     * follows a connect failure as a new attempt.
     */
    @Override public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress address, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) { TRACKER.onConnectFailed(call, address, proxy, protocol, ioe); }
    /**
     * OkHttp fires this for pooled and newly opened connections alike.
     */
    @Override public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        TRACKER.onConnectionAcquired(call, connection);
        // Besides the event, the static recordConnection stores the connection itself with the
        // result text "true".
        CallEventTracker.recordConnection(call, connection, "true");
    }
    /**
     * OkHttp passes no Request to requestHeadersStart, so it is read from the call here.
     */
    @Override public void requestHeadersStart(@NonNull Call call) { TRACKER.onRequestHeadersStart(call, call.request()); }
    /**
     * The Request given here is not forwarded; only the moment is recorded.
     */
    @Override public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) { TRACKER.onRequestHeadersEnd(call); }
    /**
     * OkHttp reports a request body only when one exists, so for bodiless requests neither the
     * size nor this end event reaches the tracker.
     */
    @Override public void requestBodyEnd(@NonNull Call call, long byteCount) {
        TRACKER.onRequestBodyBytes(call, byteCount);
        TRACKER.onRequestBodyEnd(call);
    }
    @Override public void requestFailed(@NonNull Call call, @NonNull IOException ioe) { TRACKER.onRequestFailure(call, ioe); }
    @Override public void responseHeadersStart(@NonNull Call call) { TRACKER.onResponseHeadersStart(call); }
    @Override public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) { TRACKER.onResponseHeadersEnd(call, response); }
    @Override public void responseBodyStart(@NonNull Call call) { TRACKER.onResponseBodyStart(call); }
    /**
     * Unlike the request body, only the byte count is forwarded here; no separate end call
     * follows.
     */
    @Override public void responseBodyEnd(@NonNull Call call, long byteCount) { TRACKER.onResponseBodyBytes(call, byteCount); }
    @Override public void responseFailed(@NonNull Call call, @NonNull IOException ioe) { TRACKER.onResponseFailure(call, ioe); }
    @Override public void callEnd(@NonNull Call call) { TRACKER.onCallEnd(call); }
    @Override public void callFailed(@NonNull Call call, @NonNull IOException ioe) { TRACKER.onCallFailed(call, ioe); }
    @Override public void canceled(@NonNull Call call) { TRACKER.onCallCanceled(call); }
}
