/*
 * Runs the push client as a singleton and ties login state to the push connection. init builds a
 * connection-state listener from the application context and registers this object with
 * SpiDepsApi. It then registers four built-in receive listeners, service-located receive listeners
 * and offline listeners; release undoes the same steps and stops the connection service. Receive
 * listeners pass through an optional PushHandler, which may substitute another listener, and
 * interceptedListeners remembers each substitute so removal reaches it. The send methods serialize
 * protobuf messages, fill in city data for BinaryMsg when it is missing, and hand the bytes to
 * TPushManager.
 */
package com.didi.sdk.foundation.push.didi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.JvmStatic
import push.OfflineListener
import push.PushListener
import push.PushMessage2
import app.service.ServiceLocator as ServiceLoader
import app.annotation.KeepAnnotation

object DiPushCenter: BusinessApi.LoginListener {
    private const val TAG = "PushCenter -> "

    /**
     * Each of the four inner listeners is created on first use; registerAllListeners adds all four
     * to PushRecvDataManager, and the public add/remove methods update the plain and Hh variants
     * as a pair.
     */
    private val commonPushListenerHh by lazy {
        HhCommonDiPushListenerInner()
    }

    private val commonPushListener by lazy {
        CommonDiPushListenerInner()
    }

    private val dmcPushListenerHh by lazy {
        HhDmcDiPushListenerInner()
    }

    private val dmcPushListener by lazy {
        DmcDiPushListenerInner()
    }

    /**
     * Stays null until init runs, and addConnectionRspListener skips a null value. release does
     * not clear it, and a second init replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    private var connectionListener: PushConnStateListener? = null
    /**
     * Set semantics ignore a duplicate add. Iteration works on a snapshot, so a listener may add
     * or remove listeners while notifyOfflineState runs.
     */
    private val onStartPushListeners = CopyOnWriteArraySet<OfflineListener>()

    /**
     * Maps each original listener to the substitute that PushHandler.interceptListener returned,
     * so removePushRcvListener can remove the object that PushRecvDataManager actually holds.
     */
    private val interceptedListeners = ConcurrentHashMap<AbsPushRcvDataListener, AbsPushRcvDataListener>()

    /**
     * Looked up once when the object is first initialized, and used through ?. so that a missing
     * handler leaves listeners unchanged.
     */
    private val PUSH_HANDLER = ServiceLoader.load(PushHandler::class.java).get()

    /**
     * 初始化PushCenter，不再需要使用时，应当调用一次 {@link #release()}
     */
    fun init(context: Context) {
        // Using the application context keeps the long-lived listener from holding a shorter-lived
        // context.
        val applicationContext = context.applicationContext
        connectionListener = PushConnStateListener(applicationContext)
        SpiDepsApi.register(this)
        PushLog.setLevel(if (SpiDepsApi.isDebugMode()) 3 else 8)
        // Runs after connectionListener is assigned; otherwise the null check in
        // addConnectionRspListener would skip registering it.
        registerAllListeners()
    }

    /**
     * 释放PushCenter，并调用{@link #stopPushConnService()}
     */
    fun release() {
        SpiDepsApi.unregister(this)
        unregisterAllListeners()
        stopPushConnService()
    }

    fun stopPushConnService() {
        PushConnService.stop()
    }

    /**
     * 连接推送服务
     */
    fun connectPushService() {
        PushConnService.connect()
    }

    fun disconnectPushService() {
        PushConnService.disconnect()
    }

    /**
     * 开始推送，已登录且推送连接未建立时才会启动
     */
    fun startPush() {
        startPushConnection(false)
    }

    fun closePushConnection() {
        PushConnService.close()
    }

    /**
     * Returns early when logged out, and starts a connection only when TPushManager reports none.
     */
    fun startPushConnection(isOffline: Boolean) {
        if (!SpiDepsApi.isLogin()) {
            SpiDepsApi.log(TAG, " startPush cancelled. (logout)")
            return
        }
        val connected = isConnected()
        SpiDepsApi.log(TAG, " startPush. connected = $connected")
        if (!connected) {
            // If the first start throws (or yields null), getOrNull gives null and a second
            // attempt runs with isOffline = false. runCatching captures any exception from that
            // attempt and drops it.
            runCatching {
                PushConnService.startPush(isOffline)
            }.getOrNull() ?: runCatching {
                // 启动失败时，以非离线方式再尝试一次，异常忽略
                PushConnService.startPush(false)
            }
        }
    }

    /**
     * A BinaryMsg goes to sendBinaryMessage for city filling, and any other message is serialized
     * unchanged. TPushManager.send writes an 8-byte result into the array, and BigInteger(1, …)
     * reads it as unsigned. For example, eight 0xFF bytes give 2^64−1 rather than −1.
     */
    @JvmStatic
    fun sendMessageByType(type: Int, msg: Message): BigInteger {

        if (msg is BinaryMsg) {
            return sendBinaryMessage(type, msg)
        }

        val result = ByteArray(8)
        val data = msg.toByteArray()

        TPushManager.getInstance().send(type, data, result)
        return BigInteger(1, SpiDepsApi.copyBytes(result))
    }

    /**
     * The city is filled in only when city_id is null or DEFAULT_CITY_ID and
     * SpiDepsApi.getCityId() is at least 0. For example, with getCityId() = 12 the copy gets
     * city_id 12L, location_cityid "12" and the current country. With −1, the message is sent as
     * given.
     */
    @JvmStatic
    fun sendBinaryMessage(type: Int, msg: BinaryMsg): BigInteger {
        val result = ByteArray(8)
        var city_id = msg.city_id
        val cityId: Int
        val cityIdStr: String
        if (city_id == null || BinaryMsg.DEFAULT_CITY_ID == city_id) {
            cityId = SpiDepsApi.getCityId()
            if (cityId >= 0) {

                cityIdStr = cityId.toString()
                val builder = BinaryMsg.Builder(msg)
                builder.city_id(cityId.toLong())
                builder.location_country(SpiDepsApi.getCountry())
                builder.location_cityid(cityIdStr)
                val newMsg = builder.build()
                TPushManager.getInstance().send(type, newMsg.toByteArray(), result)
                return BigInteger(1, SpiDepsApi.copyBytes(result))
            }
        }
        TPushManager.getInstance().send(type, msg.toByteArray(), result)
        return BigInteger(1, SpiDepsApi.copyBytes(result))
    }

    /**
     * 发送原始字节，能解析为BinaryMsg时补充城市信息
     */
    @JvmStatic
    fun sendRawBytes(msgType: Int, bytes: ByteArray?): BigInteger? {
        var bytes = bytes
        var msg: BinaryMsg? = null
        // The city id is read first, so parsing is skipped entirely when it is negative.
        val cityId = SpiDepsApi.getCityId()
        if (cityId >= 0) {
            try {
                // Any parse exception is swallowed and leaves msg null, so the bytes are sent
                // unchanged.
                msg = Wire().parseFrom(bytes, BinaryMsg::class.java)
            } catch (e: Exception) {
                // ignore parse error
            }

            if (msg != null && (msg.city_id == null || BinaryMsg.DEFAULT_CITY_ID == msg.city_id)) {
                // As in sendBinaryMessage, the parsed message keeps its fields and only a missing
                // or default city is filled in. Otherwise, or if the city id is negative or parsing
                // fails, the original bytes are sent as they are.
                bytes = BinaryMsg.Builder(msg)
                    .city_id(cityId.toLong())
                    .location_country(SpiDepsApi.getCountry())
                    .location_cityid(cityId.toString()).build().toByteArray()
            }
        }

        val result = ByteArray(8)
        TPushManager.getInstance().send(msgType, bytes, result)
        return BigInteger(1, SpiDepsApi.copyBytes(result))
    }

    @JvmStatic
    fun sendMessage(type: MsgType, msg: Message): BigInteger {
        // Uses the enum's int value as the wire type.
        return sendMessageByType(type.value, msg)
    }

    /**
     * Only non-null listeners are logged; addPushRcvListener also ignores null.
     */
    fun addDynamicListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            Logger2.getInstance().info(TAG, "添加DiPush监听（动态注册）：" + listener.javaClass.name)
        }
        addPushRcvListener(listener)
    }

    fun removeDynamicListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            Logger2.getInstance().info(TAG, "移除DiPush监听（动态注册）：" + listener.javaClass.name)
        }
        removePushRcvListener(listener)
    }

    private fun removePushRcvListener(listener: AbsPushRcvDataListener?) {
        listener?.let {
            // remove returns the recorded substitute, or null when none was recorded, in which
            // case the listener itself is removed. It also drops the mapping, so a later add
            // starts fresh.
            PushRecvDataManager.getInstance().removeListener(interceptedListeners.remove(it) ?: it)
        }
    }

    private fun addPushRcvListener(listener: AbsPushRcvDataListener?) {
        listener?.let {
            var replaceListener: AbsPushRcvDataListener = listener
            // When a handler exists, its result always replaces the listener, and the mapping is
            // recorded. A repeated add overwrites the earlier mapping.
            PUSH_HANDLER?.interceptListener(listener)?.let {
                replaceListener = it
                interceptedListeners[listener] = it
            }

            PushRecvDataManager.getInstance().addListener(replaceListener)
        }
    }

    /**
     * Fans out to both DMC listeners so that either variant can deliver to this PushListener.
     */
    fun addListener(listener: PushListener<*>?) {
        listener?.let {
            dmcPushListener.addListener(listener)
            dmcPushListenerHh.addListener(listener)
        }
    }

    fun removeListener(listener: PushListener<*>?) {
        listener?.let {
            dmcPushListener.removeListener(listener)
            dmcPushListenerHh.removeListener(listener)
        }
    }

    /**
     * Same pairing as addListener, applied to the two common listeners.
     */
    fun addCommonListener(listener: PushMessage2?) {
        listener?.let {
            commonPushListener.addListener(listener)
            commonPushListenerHh.addListener(listener)
        }
    }

    fun removeCommonListener(listener: PushMessage2?) {
        listener?.let {
            commonPushListener.removeListener(listener)
            commonPushListenerHh.removeListener(listener)
        }
    }

    /**
     * Returns the Boolean from Set.add (true, then false for a repeat add), or Unit for null, so
     * the declared type is Any.
     */
    fun addOfflineListener(listener: OfflineListener?): Any {
        return listener?.let { onStartPushListeners.add(listener) } ?: Unit
    }

    fun removeOfflineListener(listener: OfflineListener?): Any {
        return listener?.let { onStartPushListeners.remove(listener) } ?: Unit
    }

    /**
     * Listeners are called in insertion order. An exception from one of them propagates and skips
     * the rest.
     */
    fun notifyOfflineState(isOffline: Boolean) {
        onStartPushListeners.forEach {
            it.onOfflineStateChanged(isOffline)
        }
    }

    /**
     * 注册IM-TCP连接状态监听
     */
    fun addConnectionRspListener(listener: IConnectionRspListener?) {
        listener?.let {
            TPushManager.getInstance().addListener(listener)
        }
    }

    /**
     * 注销IM-TCP连接状态监听
     */
    fun removeConnectionRspListener(listener: IConnectionRspListener?) {
        listener?.let {
            TPushManager.getInstance().removeListener(listener)
        }
    }

    /**
     * 用来检测IM-TCP连接状态
     */
    fun isConnected(): Boolean {
        return TPushManager.getInstance().isConnected
    }

    /**
     * Returns null for a null receiver, and otherwise registers it for the online link-state
     * action through BroadcastUtil.
     */
    fun registerLinkStateOnline(receiver: BroadcastReceiver?): Unit? {
        return receiver?.let {
            BroadcastUtil.register(receiver, "action_link_state_online")
        }
    }

    fun registerLinkStateOffline(receiver: BroadcastReceiver?): Unit? {
        return receiver?.let {
            BroadcastUtil.register(receiver, "action_link_state_offline")
        }
    }

    /**
     * 注册公共Push监听、SPI加载的监听、连接状态监听以及离线状态监听
     */
    private fun registerAllListeners() {
        // Registration order is the built-ins, then service-located DiPushListener items that are
        // also AbsPushRcvDataListener, then service-located AbsPushRcvDataListener items, then the
        // connection listener and offline listeners.
        addPushRcvListener(commonPushListener)
        addPushRcvListener(commonPushListenerHh)
        addPushRcvListener(dmcPushListener)
        addPushRcvListener(dmcPushListenerHh)

        ServiceLoader.load(DiPushListener::class.java).forEach { serviceitem ->
            if (serviceitem is AbsPushRcvDataListener) {
                Logger2.getInstance().info(TAG, "添加DiPush监听（静态注册）：" + serviceitem::class.java.name)
                addPushRcvListener(serviceitem)
            }
        }

        ServiceLoader.load(AbsPushRcvDataListener::class.java).forEach { serviceitem ->
            addPushRcvListener(serviceitem)
        }

        addConnectionRspListener(connectionListener)

        ServiceLoader.load(OfflineListener::class.java).forEach { serviceitem ->
            addOfflineListener(serviceitem)
        }
    }

    /**
     * 取消注册公共Push监听、SPI加载的监听、连接状态监听以及离线状态监听
     */
    private fun unregisterAllListeners() {
        // Removal also removes any substitute returned by interceptListener for the listener.
        removePushRcvListener(commonPushListener)
        removePushRcvListener(commonPushListenerHh)
        removePushRcvListener(dmcPushListener)
        removePushRcvListener(dmcPushListenerHh)
        // Removal looks items up again, so it undoes registration only if the locator yields the
        // same or equal instances, for both the map lookup and PushRecvDataManager.
        ServiceLoader.load(DiPushListener::class.java).forEach { serviceItem ->
            if (serviceItem is AbsPushRcvDataListener) {
                Logger2.getInstance().info(TAG, "移除DiPush监听（静态注册）：" + serviceItem::class.java.name)
                removePushRcvListener(serviceItem)
            }
        }

        ServiceLoader.load(AbsPushRcvDataListener::class.java).forEach { serviceItem ->
            removePushRcvListener(serviceItem)
        }

        removeConnectionRspListener(connectionListener)

        ServiceLoader.load(OfflineListener::class.java).forEach { serviceItem ->
            removeOfflineListener(serviceItem)
        }
    }

    /**
     * On login, startPush checks login and connection state again before connecting. On logout,
     * the service is stopped and the connection closed.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            startPush()
        } else {
            stopPushConnService()
            closePushConnection()
        }
    }

    /**
     * Implementations come from the service locator. interceptListener returns the listener that
     * is registered with PushRecvDataManager in place of the one given.
     */
    @KeepAnnotation
    interface PushHandler {
        fun interceptListener(listener: AbsPushRcvDataListener): AbsPushRcvDataListener

        fun dispatchListener(listener: AbsPushRcvDataListener)
    }
}
