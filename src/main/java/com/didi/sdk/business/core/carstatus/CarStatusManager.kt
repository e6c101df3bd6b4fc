/*
 * Runs the driver's start-off and end-off requests against the server and tells registered
 * listeners and a per-request callback how each went. setOnlineStatus sends the request with the
 * current location. Every reply, success or error, goes to onSetReply, which takes one of three
 * paths. A server intercept is handed to CommonInterceptProcessor and counts as failure. Errno 0
 * is confirmed by re-reading the status before success is announced. Any other reply shows the old
 * link dialog or a toast, then fails. Nothing in this class writes isOnline, yet the success check
 * reads it.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.GetOnlineStatusResponse
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.business.core.carstatus.common.CommonInterceptProcessor
import com.didi.sdk.business.view.dialog.ConfirmDialog
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.TextUtil
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 听单状态：出车/收车请求发给服务端，成功后查询状态交给 [CarStateFlavor]；返回拦截时交给
 * [CommonInterceptProcessor]，旧版失败返回弹出带链接的确认框。
 */
class CarStatusManager private constructor() : OnlineStateBusinessServiceProvider {

    /**
     * Read by onSetReply after a status refresh to decide whether the request really took effect.
     */
    override var isOnline: Boolean = false

    /**
     * Only start-off replies update this; it stays -1 until the first one, and also becomes -1
     * when a reply has no body.
     */
    override var startOffCode: Int = -1
        private set

    /**
     * Copy-on-write, so a listener may unregister itself from inside a callback; registerListener
     * skips listeners already present.
     */
    private val listeners = CopyOnWriteArrayList<OnlineStateBusinessServiceProvider.OnlineStateListener2>()

    /**
     * The default EndOffParams only fills the parameter; reason and source are sent only when
     * going offline.
     */
    override fun startOff() = setOnlineStatus(true, OnlineStateBusinessServiceProvider.EndOffParams.create(), null)

    override fun endOff(params: OnlineStateBusinessServiceProvider.EndOffParams) = setOnlineStatus(false, params, null)

    /**
     * 收车：reason/source go to the server; autoGoOnline starts off again after a successful end off.
     * showToast, force and bumpDialogAfterSuccess have no effect in this build.
     */
    fun goOffline(showToast: Boolean, reason: Int, source: Int, force: Boolean,
                  autoGoOnline: Boolean, bumpDialogAfterSuccess: Boolean, callback: Callback?) {
        // Wraps the caller's callback. autoGoOnline starts off again only after a confirmed end
        // off, and the caller hears the end-off result, not the outcome of that start off.
        setOnlineStatus(false, OnlineStateBusinessServiceProvider.EndOffParams.create(reason, source), object : Callback {
            override fun onResult(success: Boolean) {
                if (success && autoGoOnline) startOff()
                callback?.onResult(success)
            }
        })
    }

    /** 查询服务端的听单状态，结果由 [CarStateFlavor] 处理 */
    fun refreshOnlineStatus(callback: Callback?) {
        val param = NetParam.Builder().api(API_GET_ONLINE_STATUS).build()
        NetRequestManager.getInstance().request(param, object : NetRequestCallback<GetOnlineStatusResponse> {
            override fun onReceiveResponse(url: String?, response: GetOnlineStatusResponse?) {
                // CarStateFlavor handles the reply before the callback runs, so onSetReply's
                // isOnline check comes after it; a null response still reports true.
                CarStateFlavor.handleGetOnlineResponse(response)
                callback?.onResult(true)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                callback?.onResult(false)
            }
        })
    }

    private fun setOnlineStatus(start: Boolean, params: OnlineStateBusinessServiceProvider.EndOffParams, callback: Callback?) {
        val builder = NetParam.Builder().api(API_SET_ONLINE_STATUS)
                .addParam("status", if (start) 1 else 0)
                .addParam("lat", LocService.getInstance().lat)
                .addParam("lng", LocService.getInstance().lng)
        // A start off sends only status and location; reason and source go only with an end off.
        if (!start) builder.addParam("reason", params.reason).addParam("source", params.source)
        NetRequestManager.getInstance().request(builder.build(), object : NetRequestCallback<SetOnlineStatusResponse> {
            override fun onReceiveResponse(url: String?, response: SetOnlineStatusResponse?) = onSetReply(start, response, response, callback)

            // The cast gives null when the error response is not a SetOnlineStatusResponse; then
            // no intercept or link dialog is possible, and only errno and errmsg are used.
            override fun onReceiveError(url: String?, response: BaseNetResponse?) =
                    onSetReply(start, response, response as? SetOnlineStatusResponse, callback)
        })
    }

    /** The reply of a start/end off request; reply is the parsed form of base when the body had one. */
    fun onSetReply(start: Boolean, base: BaseNetResponse?, reply: SetOnlineStatusResponse?, callback: Callback?) {
        if (start) {
            // Set before any branching, so intercepted or refused start offs also update the code
            // and reach reportRecordStatus.
            startOffCode = base?.errno ?: -1
            // The recorder hears every start-off result.
            CarStateFlavor.reportRecordStatus()
        }
        val data = reply?.data
        val interceptData = data?.intercept_data
        // An intercept wins over errno: even with errno 0 the request is reported as failed and no
        // status refresh happens.
        if (interceptData != null) {
            if (start) {
                intercept(InterceptParam.Builder().setDialogListener(StartOffInterceptCallback()).build(interceptData))
            } else if (!EndOffInterveneDialog.isShowing()) {
                EndOffInterveneDialog.setShowing(true)
                if (!intercept(InterceptParam.Builder().setDialogListener(EndOffInterceptCallback(interceptData)).build(interceptData))) {
                    EndOffInterveneDialog.setShowing(false)
                }
            }
            // Failure goes out at once, before the user acts on the intercept dialog.
            failed(start, callback)
            return
        }
        // Errno 0 alone is not success: the status is re-read and compared with the requested
        // state. For example, start off, errno 0, refresh ok, but isOnline still false gives
        // onStartOffFailed(true) and callback false.
        if (base?.errno == 0) {
            refreshOnlineStatus(object : Callback {
                override fun onResult(success: Boolean) {
                    val done = success && isOnline == start
                    listeners.forEach {
                        when {
                            done && start -> it.onStartOff(true, null)
                            done -> it.onEndOff(true, null)
                            start -> it.onStartOffFailed(true)
                            else -> it.onEndOffFailed(true)
                        }
                    }
                    callback?.onResult(done)
                }
            })
            return
        }
        // The old dialog needs at least one non-empty url; without one, a non-empty errmsg is
        // toasted. Either way, failure follows.
        if (data != null && !(TextUtil.isEmpty(data.left_url) && TextUtil.isEmpty(data.right_url))) {
            showOldDialog(base?.errmsg, data)
        } else if (!TextUtil.isEmpty(base?.errmsg)) {
            ToastService.getInstance().showToast(base?.errmsg)
        }
        failed(start, callback)
    }

    /** 旧版失败弹窗：两个链接时左右按钮各开其一，只有一个时只有确认按钮 */
    private fun showOldDialog(message: String?, data: SetOnlineStatusResponse.SetOnlineStatusData) {
        // No foreground Activity means no dialog; onSetReply still reports failure afterwards.
        val activity = BusinessApi.getInstance().currentActivity() ?: return
        val dialog = ConfirmDialog(activity)
        dialog.content = message
        if (!TextUtil.isEmpty(data.left_url) && !TextUtil.isEmpty(data.right_url)) {
            dialog.confirmText = data.left_text
            // A missing right_text falls back to the platform's Cancel label.
            dialog.cancelText = data.right_text ?: activity.getString(android.R.string.cancel)
            dialog.listener = OldDialogListener(data, dialog, activity)
        } else {
            // With one url, the single button shows the text of whichever side has it: only
            // right_url gives right_text, only left_url gives left_text. The boolean tells the
            // listener that right_url is the one present.
            dialog.confirmText = if (TextUtil.isEmpty(data.right_url)) data.left_text else data.right_text
            dialog.listener = OldInfoDialogListener(!TextUtil.isEmpty(data.right_url), data, activity, dialog)
        }
        dialog.show()
    }

    /**
     * Every listener hears the failure before the callback; the flag true marks it as coming from
     * this app's own request.
     */
    private fun failed(start: Boolean, callback: Callback?) {
        listeners.forEach { if (start) it.onStartOffFailed(true) else it.onEndOffFailed(true) }
        callback?.onResult(false)
    }

    override fun registerListener(listener: OnlineStateBusinessServiceProvider.OnlineStateListener2) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun unregisterListener(listener: OnlineStateBusinessServiceProvider.OnlineStateListener2) {
        listeners.remove(listener)
    }

    /**
     * Accepts a bare InterceptModel or a SetOnlineStatusData. Any other type, or data without
     * intercept_data, returns false without calling intercept.
     */
    override fun isHandled(data: Any?): Boolean {
        val model = when (data) {
            is InterceptModel -> data
            is SetOnlineStatusResponse.SetOnlineStatusData -> data.intercept_data
            else -> null
        } ?: return false
        // No dialog listener or callback is set, so the resulting InterceptParam offers no result
        // callback for this intercept.
        return intercept(InterceptParam.Builder().build(model))
    }

    override fun intercept(param: InterceptParam): Boolean = CommonInterceptProcessor.handleIntercept(param)

    companion object {
        const val API_SET_ONLINE_STATUS = "dSetOnlineStatus"
        const val API_GET_ONLINE_STATUS = "dGetOnlineStatus"

        // Created eagerly with the companion object; getInstance always returns this one object.
        private val INSTANCE = CarStatusManager()

        @JvmStatic
        fun getInstance(): CarStatusManager = INSTANCE
    }
}
