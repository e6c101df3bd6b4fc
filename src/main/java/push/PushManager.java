/*
 * Forwards every PushService call to one implementation that is looked up from ServiceLocator when
 * the shared instance is built. Callers reach that shared instance through getInstance, which
 * reads a nested holder class so the constructor runs on first use. Each method checks the stored
 * service for null first. With no service, void calls do nothing, the boolean queries report
 * false, and the send methods, getCurrentMessage and getUserAgent return null.
 */
package push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import app.service.ServiceLocator;

/**
 * <p>
 * 推送管理类
 */
public final class PushManager implements PushService {

    /**
     * This is final and is assigned only in the constructor, so it never changes afterward, and
     * every forwarding method reads it.
     */
    public final PushService service;

    /**
     * The first call triggers class initialization of Holder, which the JVM runs exactly once even
     * under concurrent calls, so every call returns the same object.
     */
    public final static PushManager getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final void removeConnectionRspListener(IConnectionRspListener listener) {
        // Listener calls go straight to the service. With no service, an added listener is dropped
        // silently and a removal has nothing to undo.
        if (service != null) service.removeConnectionRspListener(listener);
    }

    @Override
    public final void addStatusListener(push.PushMessage2 listener) {
        if (service != null) service.addStatusListener(listener);
    }

    @Override
    public final void addConnectionRspListener(IConnectionRspListener listener) {
        if (service != null) service.addConnectionRspListener(listener);
    }

    @Override
    public final void setEnabled(boolean enable) {
        if (service != null) service.setEnabled(enable);
    }

    @Override
    public final BigInteger sendRawMessage(int code, byte[] bytes) {
        // Null comes back both when the service itself returns null and when there is no service,
        // so callers of any send method must handle a null id.
        if (service != null) return service.sendRawMessage(code, bytes);
        return null;
    }

    @Override
    public final void reconnect() {
        if (service != null) service.reconnect();
    }

    @Override
    public final void removeStatusListener(push.PushMessage2 listener) {
        if (service != null) service.removeStatusListener(listener);
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        if (service != null) service.unregisterReceiver(receiver);
    }

    @Override
    public final void pausePush() {
        if (service != null) service.pausePush();
    }

    @Override
    public final boolean isConnected() {
        // The short-circuit && keeps a null service from being dereferenced and reports not
        // connected in that case; isEnabled and isConnectionAvailable follow the same pattern.
        return service != null && service.isConnected();
    }

    @Override
    public final void registerReceiver(BroadcastReceiver receiver) {
        if (service != null) service.registerReceiver(receiver);
    }

    @Override
    public final void handleCommand(PushMessage message) {
        if (service != null) service.handleCommand(message);
    }

    @Override
    public final void addDataListener(AbsPushRcvDataListener listener) {
        if (service != null) service.addDataListener(listener);
    }

    @Override
    public final void init() {
        // Lifecycle calls such as init, startPush, pausePush, stopPush and release are passed on
        // in whatever order callers make them, and no ordering is enforced here.
        if (service != null) service.init();
    }

    @Override
    public final void removeDataListener(AbsPushRcvDataListener listener) {
        if (service != null) service.removeDataListener(listener);
    }

    @Override
    public final void setToken(String token) {
        if (service != null) service.setToken(token);
    }

    @Override
    public final void resume() {
        if (service != null) service.resume();
    }

    @Override
    public final boolean isEnabled() {
        return service != null && service.isEnabled();
    }

    @Override
    public final void refresh() {
        if (service != null) service.refresh();
    }

    @Override
    public final void reset() {
        if (service != null) service.reset();
    }

    @Override
    public final void connect() {
        if (service != null) service.connect();
    }

    @Override
    public final void addMessageCallback(PushListener<?> listener) {
        if (service != null) service.addMessageCallback(listener);
    }

    @Override
    public final void addRequestListener(OfflineListener listener) {
        if (service != null) service.addRequestListener(listener);
    }

    @Override
    public final BigInteger sendProtoMessage(int code, Message message) {
        if (service != null) return service.sendProtoMessage(code, message);
        return null;
    }

    @Override
    public final boolean isConnectionAvailable() {
        return service != null && service.isConnectionAvailable();
    }

    @Override
    public final void handleIntent(Intent intent) {
        if (service != null) service.handleIntent(intent);
    }

    @Override
    public final PushMessage getCurrentMessage() {
        // Returning null without a service matches the @Nullable declared on the interface method.
        if (service != null) return service.getCurrentMessage();
        return null;
    }

    @Override
    public final void setAutoReconnect(boolean autoReconnect) {
        if (service != null) service.setAutoReconnect(autoReconnect);
    }

    @Override
    public final BigInteger sendTypedMessage(MsgType type, Message message) {
        if (service != null) return service.sendTypedMessage(type, message);
        return null;
    }

    @Override
    public final void removeMessageCallback(PushListener<?> listener) {
        if (service != null) service.removeMessageCallback(listener);
    }

    @Override
    public final void release() {
        if (service != null) service.release();
    }

    @Override
    public final void startPush() {
        if (service != null) service.startPush();
    }

    @Override
    public final String getUserAgent(Context context, String keyWord) {
        // Context and keyWord pass through unchecked, and only the service decides what to build
        // from them.
        if (service != null) return service.getUserAgent(context, keyWord);
        return null;
    }

    @Override
    public final void removeRequestListener(OfflineListener listener) {
        if (service != null) service.removeRequestListener(listener);
    }

    @Override
    public final void stopPush() {
        if (service != null) service.stopPush();
    }

    @Override
    public final BigInteger sendBinaryMessage(int code, BinaryMsg msg) {
        if (service != null) return service.sendBinaryMessage(code, msg);
        return null;
    }

    /**
     * Keeping the instance in a nested class means loading PushManager alone does not run the
     * constructor or its service lookup.
     */
    public static final class Holder {
        public final static PushManager INSTANCE = new PushManager();
    }

    /**
     * The constructor is public, so instances beyond the shared one can be created, and each of
     * them performs its own lookup.
     */
    public PushManager() {
        // Whatever the lookup returns is stored as is. If it is null, every method on this object
        // falls back to its no-op, false or null default.
        service = ServiceLocator.get(PushService.class).getWithThrow();
    }
}
