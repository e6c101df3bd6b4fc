/*
 * Declares the push client contract, which covers lifecycle and connection control, four ways to
 * send a message that each return a BigInteger, registration of listeners and broadcast receivers,
 * and handling of incoming intents and commands. It also carries a set of integer code constants.
 * PushManager implements it by delegating to an implementation obtained from ServiceLocator.
 */
package push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import app.annotation.KeepAnnotation;

/**
 * <p>
 * 推送客户端核心接口类，封装了当前推送的大部分功能
 */
@KeepAnnotation
public interface PushService {

    /**
     * Fields in an interface are implicitly public static final, and each name embeds its own
     * value, so CODE_2000 is 2000. The list is not in numeric order, and no method declared here
     * refers to these constants.
     */
    interface Codes {

        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_0 = 0;
        int CODE_13 = 13;
        int CODE_22 = 22;
        int CODE_114 = 114;
        int CODE_35 = 35;
        int CODE_54 = 54;
        int CODE_111 = 111;
        int CODE_202 = 202;
        int CODE_303 = 303;
        int CODE_2000 = 2000;
        int CODE_2001 = 2001;
        int CODE_2002 = 2002;
        int CODE_2050 = 2050;
        int CODE_2051 = 2051;
        int CODE_2060 = 2060;
        int CODE_2070 = 2070;
        int CODE_2071 = 2071;
        int CODE_2072 = 2072;
        int CODE_2073 = 2073;
        int CODE_2074 = 2074;
        int CODE_2075 = 2075;
        int CODE_2076 = 2076;
        int CODE_3300 = 3300;
        int CODE_2089 = 2089;
        int CODE_301 = 301;
    }

    /**
     * The interface only declares these lifecycle methods and imposes no calling order among them.
     */
    void init();

    void release();

    void startPush();

    void pausePush();

    void resume();

    void stopPush();

    boolean isConnected();

    boolean isEnabled();

    void setEnabled(boolean start);

    void refresh();

    void reset();

    void setToken(String token);

    void connect();

    void reconnect();

    void setAutoReconnect(boolean autoReconnect);

    /**
     * 发送推送消息
     *
     * @param command 命令号
     * @param message 消息实体
     */
    BigInteger sendProtoMessage(int command, Message message);

    /**
     * It uses the same int command number as sendProtoMessage but takes a BinaryMsg body.
     * sendTypedMessage instead selects the target by MsgType, and sendRawMessage sends a byte
     * array as given.
     */
    BigInteger sendBinaryMessage(int command, BinaryMsg binaryMsg);

    BigInteger sendTypedMessage(MsgType type, Message message);

    BigInteger sendRawMessage(int cmd, byte[] body);

    /**
     * This can return null, and PushManager also returns null when it holds no implementation.
     */
    @Nullable
    PushMessage getCurrentMessage();

    /**
     * Each add method has a matching remove method taking the same nullable type, and pairing
     * every add with a remove is left to the caller.
     */
    void addStatusListener(@Nullable push.PushMessage2 listener2);

    void removeStatusListener(@Nullable push.PushMessage2 listener2);

    void addRequestListener(@Nullable OfflineListener listener);

    void removeRequestListener(@Nullable OfflineListener listener);

    void addMessageCallback(@Nullable PushListener<?> callback);

    void removeMessageCallback(@Nullable PushListener<?> callback);

    void removeConnectionRspListener(@Nullable IConnectionRspListener listener);

    void addConnectionRspListener(@Nullable IConnectionRspListener listener);

    /**
     * Unlike the listener methods, the receiver registration methods carry no nullability
     * annotation.
     */
    void unregisterReceiver(BroadcastReceiver receiver);

    void addDataListener(@Nullable AbsPushRcvDataListener listener);

    void removeDataListener(@Nullable AbsPushRcvDataListener listener);

    boolean isConnectionAvailable();

    String getUserAgent(Context context, String string);

    void registerReceiver(BroadcastReceiver receiver);

    void handleIntent(Intent intent);

    /**
     * The command must be non-null and has the same PushMessage type that getCurrentMessage
     * returns.
     */
    void handleCommand(@NonNull PushMessage command);

}
