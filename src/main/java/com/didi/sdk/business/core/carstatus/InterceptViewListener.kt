/*
 * Turns dialog button clicks into intent broadcasts sent through BroadcastUtil. The action is
 * picked by checking schemeType first and buttonType second.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.tools.BroadcastUtil

class InterceptViewListener : DialogServiceProvider.ButtonClickListener {

    override fun onButtonClick(buttonType: Int, schemeType: Int, key: String?) {
        if (schemeType == 4) {
            val intent = Intent("action_finish_trip_end_page")
            BroadcastUtil.sendBroadcast(intent)
            // Returning here lets schemeType 4 take priority over buttonType, so at most one
            // broadcast goes out per click.
            return
        }

        if (buttonType == 2) {
            val intent = Intent("action_finish_trip_end_page_resume_countdown")
            BroadcastUtil.sendBroadcast(intent)
        }
    }
}
