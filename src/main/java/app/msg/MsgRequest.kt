/*
 * Sends a request for one page of a message tab, with tab_type and page as parameters, through the
 * shared network manager. The answer arrives through the one Callback set on this object, as a
 * page or as a failure.
 */
package app.msg

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/** Loads one page of one message tab from the backend. */
class MsgRequest {
    /**
     * Read when the response arrives, not when load is called, so a callback swapped or cleared in
     * between receives or misses that result.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun load(tabType: Int, page: Int) {
        val param = NetParam.Builder()
            .api(API)
            .addParam("tab_type", tabType)
            .addParam("page", page)
            .build()
        NetRequestManager.getInstance().request(param, object : NetRequestCallback<PagerInfo> {
            override fun onReceiveResponse(url: String?, response: PagerInfo?) {
                callback?.onResult(response)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                callback?.onFailure()
            }
        })
    }

    interface Callback {
        fun onResult(info: PagerInfo?)
        fun onFailure()
    }

    companion object {
        const val API = "dGetHomeMsgList"
    }
}
