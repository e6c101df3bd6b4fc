/*
 * Measures, for each order, the time between a start event (type 1) and the next event for the
 * same order, and sends every reported event to the tracker. All events go through report. Type-1
 * events are kept both in memory and as JSON in key-value storage, so a later event can still be
 * paired after the in-memory copy is lost. Broad-order cache callbacks feed type-3 events into
 * report. A non-start event is reported only when its oid matches the kept start, and the start is
 * cleared afterwards, so each start is paired with at most one later event.
 */
package com.peltelin.driver.order_serving.serving.component.serial.util

import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.model.IBroadOrderCache
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.model.SerialTrackEvent
import kotlin.jvm.JvmStatic

/**
 * 记录同一订单开始事件与后续事件之间的时间差，并上报埋点
 */
object SerialErrorMonitor {

    private const val KEY_START_TRACK_INFO = "key_start_track_info"

    /**
     * Holds the start event being waited on. It is null until it is set or loaded from storage,
     * and it is reset to null after a matching later event is reported.
     */
    private var mStartTrackEvent: SerialTrackEvent? = null
    private val mStorage = KvStorage.instance.getStorage("hh_serial_error_monitor_start_track_info")

    /**
     * Runs on the first access to the object, so the listener is registered once, and only after
     * some code touches SerialErrorMonitor.
     */
    init {

        // 抢单结果与取消回调作为类型 3 的事件上报
        BroadOrderBusinessService.instance.broadOrderCache.addListener(object : IBroadOrderCache.IOnBroadOrderResultListener {
            override fun onStriveSuccess(result: BroadOrderStriveResult) {
                report(
                        SerialTrackEvent(
                                3,
                                result.orderID,
                                null,
                                System.currentTimeMillis()
                        )
                )
            }

            override fun onStriveFailed(result: BroadOrderStriveResult) {
                report(
                        SerialTrackEvent(
                                3,
                                result.orderID,
                                null,
                                System.currentTimeMillis()
                        )
                )
            }

            // Left empty, so this callback never produces an event.
            override fun onStriveResult(result: BroadOrderStriveResult) {

            }

            override fun onOrderCancelled(oid: String) {
                report(SerialTrackEvent(3, oid, null, System.currentTimeMillis()))
            }

            override fun onCancelResult(result: BroadOrderResultCancelled) {
                report(
                        SerialTrackEvent(
                                3,
                                result.mOrderId,
                                null,
                                System.currentTimeMillis()
                        )
                )
            }

            override fun onStriveTimeout(result: BroadOrderStriveResult) {
                report(
                        SerialTrackEvent(
                                3,
                                result.orderID,
                                null,
                                System.currentTimeMillis()
                        )
                )
            }
        })
    }

    @JvmStatic
    fun report(trackInfo: SerialTrackEvent) {
        // Pairing is by oid, so an event without one cannot be matched and is dropped.
        if (TextUtil.isEmpty(trackInfo.oid)) {
            return
        }
        // A new start replaces any earlier unmatched start, both in memory and in storage, and is
        // reported with a diff of 0.
        if (trackInfo.eventType == 1) {
            this.mStartTrackEvent = trackInfo
            saveStartTrackEvent(trackInfo)
            reportEvent(
                    trackInfo.eventType,
                    oid = trackInfo.oid ?: "",
                    timestamp = trackInfo.timestamp,
                    diffMills = 0L,
                    isSpeedOrder = trackInfo.isSpeedOrder
            )
            return
        }

        // Falls back to storage, so a start saved before the in-memory copy was lost can still be
        // matched.
        if (mStartTrackEvent == null) {
            mStartTrackEvent = loadStartTrackEvent()
        }
        // An event for another order is ignored and leaves the kept start in place.
        if (TextUtil.isEqual(mStartTrackEvent?.oid, trackInfo.oid).not()) {
            return
        }
        // A start without a positive timestamp cannot give a meaningful difference, so the event
        // is skipped and the start is kept.
        if ((mStartTrackEvent?.timestamp ?: 0L) <= 0) {
            return
        }
        // Example: a start at 1,000,000 ms and this event at 1,004,500 ms give 4,500 ms, which is
        // reported as diff_sec 4.
        val diffMills = trackInfo.timestamp - (mStartTrackEvent?.timestamp ?: 0L)
        // isSpeedOrder is taken from the start event, not from this event.
        reportEvent(
                trackInfo.eventType,
                oid = trackInfo.oid ?: "",
                timestamp = trackInfo.timestamp,
                diffMills = diffMills,
                isSpeedOrder = mStartTrackEvent?.isSpeedOrder
        )

        // Clearing after the first match means a further callback for the same order has no stored
        // start to pair with.
        saveStartTrackEvent(null)
        this.mStartTrackEvent = null
    }

    /**
     * Gson writes a null event as the JSON text null, and this is how saveStartTrackEvent(null)
     * clears the stored start.
     */
    private fun saveStartTrackEvent(event: SerialTrackEvent?) {
        val obj = Gson().toJson(event)
        mStorage.putString(KEY_START_TRACK_INFO, obj)
    }

    /**
     * runCatching turns any read or parse exception into null. The inner return exits the function
     * directly with the parsed value.
     */
    private fun loadStartTrackEvent(): SerialTrackEvent? {
        return kotlin.runCatching {
            val obj = mStorage.getString(KEY_START_TRACK_INFO, "")
            return Gson().fromJson(obj, SerialTrackEvent::class.java)
        }.getOrNull()
    }


    /**
     * Timestamps are cut from milliseconds to whole seconds by integer division. isSpeedOrder
     * becomes 1 only when it is true; null and false both give 0.
     */
    private fun reportEvent(
        eventType: Int,
        oid: String,
        timestamp: Long,
        diffMills: Long,
        isSpeedOrder: Boolean? = null
    ) {
        val map = mapOf(
            "serial_event_type" to eventType,
            "is_speed_order" to (if (isSpeedOrder == true) 1 else 0),
            "oid" to oid,
            //秒
            "timestamp_sec" to (timestamp / 1000),
            //秒
            "diff_sec" to (diffMills / 1000)
        )
        Tracker.instance.track("hh_broadorder_serial_error_bt", map)
    }
}
