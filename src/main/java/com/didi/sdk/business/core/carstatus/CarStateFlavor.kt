/*
 * Static helpers that apply online-status results: one sends the start-off code to the audio
 * recorder, and the other uses a status query to update CarStatusManager, location reporting and
 * broadcasts.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.tools.BroadcastUtil

class CarStateFlavor {
    companion object {
        @JvmStatic
        fun reportRecordStatus() {
            AudioRecordService.getInstance().sendMessage(
                1,
                BusinessApi.carStatusApi.startOffCode,
                null
            )
        }

        @JvmStatic
        fun handleGetOnlineResponse(resp: OnlineStateBusinessServiceProvider.GetOnlineStatusResponse?) =
            if (resp?.errno == 0) {
                resp.data?.let { data ->
                    val carStatusManager = CarStatusManager.getInstance()

                    // needOffline takes precedence over isOnline, and goOffline runs with
                    // automatic re-online and the success dialog both turned off.
                    if (data.needOffline == 1) {

                        carStatusManager.goOffline(
                            false,
                            3,
                            99,
                            true,
                            autoGoOnline = false,
                            bumpDialogAfterSuccess = false,
                            callback = null
                        )
                    } else {
                        // This is set before the next two steps, which both read it to choose the
                        // report interval and the broadcast action.
                        carStatusManager.isOnline = data.isOnline == 1

                        LocationReportBusinessService.getInstance()
                            .setReportInterval(if (carStatusManager.isOnline) 9999 else 10000)

                        // Both broadcast actions carry isRecordPermission as the
                        // recordProtocolFlag extra.
                        BroadcastUtil.sendBroadcast(
                            if (carStatusManager.isOnline) "action_start_off_success"
                            else "action_car_status_off",
                            { intent -> intent.putExtra("recordProtocolFlag", data.isRecordPermission) }
                        )
                    }
                }
            } else null
    }

}
