/*
 * Handles the publish-travel result. It reports success and the travel id to the block, shows a
 * failure toast when needed, and records the response errno on the view model on both paths.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.string

/**
 * 发布行程回调
 */
class PublishTravelCallback(
    private val block: (isSuccess: Boolean, travelId: String) -> Unit,
    private val viewModel: SFCHomeViewModel,
) : NetRequestCallback<SFCPublishTravelResponse?> {

    override fun onReceiveResponse(id: String?, response: SFCPublishTravelResponse?) {
        val isSuccess = response?.errno == 0
        // A missing travel id is passed as an empty string, so the block never receives null.
        block.invoke(isSuccess, response?.data?.travelId ?: "")
        // The toast is skipped on success, or when the online-state service reports the response
        // data as handled. Otherwise it shows the server errmsg, falling back to the local failure
        // tip when errmsg is empty.
        if (!isSuccess && !OnlineStateBusinessService.getInstance().isHandled(response?.data)) {
            ToastService.getInstance().showToast(
                if (!TextUtil.Checker.isEmpty(response?.errmsg)) response?.errmsg else
                    R.string.hh_sfc_home_publish_travel_fail_tip.string
            )
        }

        viewModel.setPublishErrno(response?.errno)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // On this path the toast comes before the block, and it shows errmsg with no fallback tip.
        ToastService.getInstance().showToast(response?.errmsg)
        block.invoke(false, "")

        // The errno comes from the error response, so it may be null.
        viewModel
            .setPublishErrno(response?.errno)
    }

}
