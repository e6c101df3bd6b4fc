package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

/**
 * Lets a caller ask whether an intercept is running and receive the results of the intercept's
 * dialogs.
 */
interface IOrderBoomInterceptBizController {

    /**
     * 是否正在拦截
     */
    fun isIntercepting(): Boolean

    /**
     * 设置结果回调
     *
     * @param listener
     */
    fun setDialogListener(listener: OnDialogListener?)

    /**
     * 拦截内部对话框结果返回
     *
     */
    interface OnDialogListener {

        /**
         * 对话框结果
         *
         * @param type 对话框结果类型
         * @param bundle {@see bundleKeyCalendarNoticeInfo}
         */
        fun onDialogResult(type: Int, bundle: Bundle)
    }

    /**
     * Bundle key under which a dialog result carries calendar notice order info.
     */
    companion object {

        /**
         * 对话框返回参数key：日历提醒订单信息
         *
         */
        const val bundleKeyCalendarNoticeInfo = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }

}
