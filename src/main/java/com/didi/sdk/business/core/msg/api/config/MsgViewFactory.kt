package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import msgcount.MsgCount

/**
 * Builds message view holders by view type and hands each one a callback for reporting message
 * counts. create may return null.
 */
interface MsgViewFactory {

    /**
     * 创建消息视图
     */
    fun create(parent: ViewGroup, viewType: Int, callback: MsgCountCallBack): MsgViewHolder?

    interface MsgCountCallBack {
        /**
         * 消息数量回调
         */
        fun onMsgCount(msgCount: MsgCount)
    }
}
