/*
 * Handles the outcome of an end-off intercept dialog. On success it calls endOff on
 * OnlineStateBusinessService with fresh EndOffParams, but only when the intercept data's type is
 * 1. On either outcome it clears EndOffInterveneDialog's showing flag.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

class EndOffInterceptCallback(private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData) : DialogServiceProvider.DialogCallback<Any?>() {

    override fun onSuccess(dialogOrderId: String?, response: Any?, key: String?) {
        if (data.type == 1) {
            OnlineStateBusinessService.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.create())
        }
        // The flag is cleared for any type, not only 1.
        EndOffInterveneDialog.setShowing(false)
    }

    override fun onFailure(dialogOrderId: String?, response: Any?, key: String?) {
        EndOffInterveneDialog.setShowing(false)
    }


}
