/*
 * Implements PushService as a thin layer over DiPushCenter. It keeps two pieces of state of its
 * own: an enabled flag, which gates startPush and isConnectionAvailable, and the last command
 * given to handleCommand, which getCurrentMessage returns. Listener calls go straight to the
 * matching DiPushCenter list, and send calls return whatever id DiPushCenter gives back.
 */
package com.didi.sdk.foundation.push.didi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.context.AppContextHolder
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import java.math.BigInteger
import push.OfflineListener
import push.PushListener
import push.PushMessage
import push.PushMessage2
import push.PushService
import spi.ServiceProvider

/** The PushService that PushManager finds: every call goes to DiPushCenter. */
@ServiceProvider(PushService::class)
class DiPushService : PushService {
    /**
     * Both fields are volatile, so a change made on one thread is seen by calls made on another.
     */
    @Volatile
    private var current: PushMessage? = null
    @Volatile
    private var enabled = true

    /**
     * Without an app context init does nothing and returns Unit, and a later call tries again.
     */
    override fun init() = AppContextHolder.getAppContext()?.let { DiPushCenter.init(it) } ?: Unit
    override fun release() = DiPushCenter.release()
    /**
     * A disabled service ignores startPush, and therefore also resume and the action_push_start
     * intent, since both of them go through it.
     */
    override fun startPush() { if (enabled) DiPushCenter.startPush() }
    override fun pausePush() = DiPushCenter.disconnectPushService()
    override fun resume() = startPush()
    override fun stopPush() = DiPushCenter.stopPushConnService()
    override fun isConnected() = DiPushCenter.isConnected()
    override fun isEnabled() = enabled
    /**
     * The flag is set before starting because startPush checks it. setEnabled(true) connects,
     * while setEnabled(false) stops the connection service and blocks later starts.
     */
    override fun setEnabled(start: Boolean) { enabled = start; if (start) startPush() else stopPush() }
    override fun refresh() = reconnect()
    override fun reset() = DiPushCenter.closePushConnection()
    override fun setToken(token: String?) {}
    override fun connect() = DiPushCenter.connectPushService()
    /**
     * Closes the current connection first so that connectPushService opens a fresh one; refresh
     * takes this same path.
     */
    override fun reconnect() { DiPushCenter.closePushConnection(); DiPushCenter.connectPushService() }
    override fun setAutoReconnect(autoReconnect: Boolean) {}
    override fun sendProtoMessage(command: Int, message: Message): BigInteger = DiPushCenter.sendMessageByType(command, message)
    override fun sendBinaryMessage(command: Int, binaryMsg: BinaryMsg): BigInteger = DiPushCenter.sendBinaryMessage(command, binaryMsg)
    override fun sendTypedMessage(type: MsgType, message: Message): BigInteger = DiPushCenter.sendMessage(type, message)
    override fun sendRawMessage(cmd: Int, body: ByteArray?): BigInteger? = DiPushCenter.sendRawBytes(cmd, body)
    override fun getCurrentMessage(): PushMessage? = current
    override fun addStatusListener(listener2: PushMessage2?) = DiPushCenter.addCommonListener(listener2)
    override fun removeStatusListener(listener2: PushMessage2?) = DiPushCenter.removeCommonListener(listener2)
    override fun addRequestListener(listener: OfflineListener?) { DiPushCenter.addOfflineListener(listener) }
    override fun removeRequestListener(listener: OfflineListener?) { DiPushCenter.removeOfflineListener(listener) }
    override fun addMessageCallback(callback: PushListener<*>?) = DiPushCenter.addListener(callback)
    override fun removeMessageCallback(callback: PushListener<*>?) = DiPushCenter.removeListener(callback)
    override fun removeConnectionRspListener(listener: IConnectionRspListener?) = DiPushCenter.removeConnectionRspListener(listener)
    override fun addConnectionRspListener(listener: IConnectionRspListener?) = DiPushCenter.addConnectionRspListener(listener)
    override fun unregisterReceiver(receiver: BroadcastReceiver?) { receiver?.let { AppContextHolder.getAppContext()?.unregisterReceiver(it) } }
    /**
     * The same receiver is registered for both the online and the offline link states.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?) { DiPushCenter.registerLinkStateOnline(receiver); DiPushCenter.registerLinkStateOffline(receiver) }
    override fun addDataListener(listener: AbsPushRcvDataListener?) = DiPushCenter.addDynamicListener(listener)
    override fun removeDataListener(listener: AbsPushRcvDataListener?) = DiPushCenter.removeDynamicListener(listener)
    /**
     * Needs both the flag and a live connection, so a disabled service reports false even while
     * DiPushCenter says it is connected.
     */
    override fun isConnectionAvailable() = enabled && DiPushCenter.isConnected()
    override fun getUserAgent(context: Context?, string: String?): String = "${context?.packageName}/$string"
    /**
     * A null intent or any other action is ignored.
     */
    override fun handleIntent(intent: Intent?) { if (intent?.action == "action_push_start") startPush() }
    /**
     * Only stores the command for getCurrentMessage; nothing is sent or dispatched.
     */
    override fun handleCommand(command: PushMessage) { current = command }
}
