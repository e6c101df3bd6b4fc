/*
 * Holds the recorder module's single logger and a single Report that sends microphone-permission
 * dialog events to Tracker. The logger is created under the "AudioRecorder" tag the first time
 * qLogger is called.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.business.api.Tracker
import com.didi.sdk.logging.LoggerFactory
import tracklog.TrackLogHandle

/**
 * 录音模块的日志与埋点
 */
internal object AudioRecordBizHolder {
    /**
     * Lazy, so LoggerFactory is first asked for the logger only when qLogger runs.
     */
    private val logger: TrackLogHandle by lazy { LoggerFactory.getLogger("AudioRecorder") }
    private val report = Report()

    fun qLogger(): TrackLogHandle = logger

    fun report(): Report = report

    /** 麦克风权限引导弹窗埋点 */
    class Report {
        fun onDialogShow(scene: Int, shown: Boolean) {
            Tracker.getInstance().trackEvent("mic_permission_dialog_sw", mapOf("scene" to scene, "shown" to shown))
        }

        /**
         * goSettings goes out under the key go_settings, next to the scene number.
         */
        fun onDialogClick(scene: Int, goSettings: Boolean) {
            Tracker.getInstance().trackEvent("mic_permission_dialog_ck", mapOf("scene" to scene, "go_settings" to goSettings))
        }

        /**
         * This event is sent with no parameters.
         */
        fun onTripDialogTimeout() {
            Tracker.getInstance().trackEvent("mic_permission_trip_dialog_timeout")
        }
    }
}
