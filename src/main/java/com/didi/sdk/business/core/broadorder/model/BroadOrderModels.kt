/*
 * Models for broadcast-order grab and cancel results, plus BroadOrderCache, which fans each result
 * out to every registered listener in registration order. Results are pushed in by calling
 * onStriveResult or onCancelled. Listeners only register and unregister through the
 * IBroadOrderCache interface.
 */
package com.didi.sdk.business.core.broadorder.model

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 播单：推送来的订单
 */
class BroadOrder(var oid: String? = null, var isSpeedOrder: Boolean = false)

/** 抢单结果 */
class BroadOrderStriveResult(var orderID: String? = null)

/** 订单取消结果 */
class BroadOrderResultCancelled(var mOrderId: String? = null)

/**
 * 播单结果的监听注册
 */
interface IBroadOrderCache {
    fun addListener(listener: IOnBroadOrderResultListener)

    fun removeListener(listener: IOnBroadOrderResultListener)

    interface IOnBroadOrderResultListener {
        fun onStriveSuccess(result: BroadOrderStriveResult)
        fun onStriveFailed(result: BroadOrderStriveResult)
        fun onStriveResult(result: BroadOrderStriveResult)
        fun onOrderCancelled(oid: String)
        fun onCancelResult(result: BroadOrderResultCancelled)
        fun onStriveTimeout(result: BroadOrderStriveResult)
    }
}

/**
 * 播单结果分发：抢单结果先通知 onStriveResult，再按成功/失败/超时通知
 */
class BroadOrderCache : IBroadOrderCache {
    /**
     * Copy-on-write, so a listener may add or remove listeners during dispatch; the running
     * forEach keeps its snapshot, and a listener removed mid-dispatch still gets the current
     * result.
     */
    private val listeners = CopyOnWriteArrayList<IBroadOrderCache.IOnBroadOrderResultListener>()

    override fun addListener(listener: IBroadOrderCache.IOnBroadOrderResultListener) {
        // addIfAbsent drops duplicates, so a listener registered twice is still called once per
        // event.
        listeners.addIfAbsent(listener)
    }

    override fun removeListener(listener: IBroadOrderCache.IOnBroadOrderResultListener) {
        listeners.remove(listener)
    }

    /** success null: the grab timed out */
    fun onStriveResult(result: BroadOrderStriveResult, success: Boolean?) {
        listeners.forEach {
            it.onStriveResult(result)
            // Exactly one of these three follows onStriveResult. For example, success false leads
            // to onStriveResult and then onStriveFailed.
            when (success) {
                true -> it.onStriveSuccess(result)
                false -> it.onStriveFailed(result)
                null -> it.onStriveTimeout(result)
            }
        }
    }

    fun onCancelled(result: BroadOrderResultCancelled) {
        listeners.forEach {
            // A null order id skips onOrderCancelled, but onCancelResult is still called with the
            // whole result.
            result.mOrderId?.let { oid -> it.onOrderCancelled(oid) }
            it.onCancelResult(result)
        }
    }
}
