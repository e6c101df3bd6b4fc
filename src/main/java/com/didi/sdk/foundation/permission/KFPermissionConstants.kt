package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.BusinessApi

/**
 * Define for Permission App Specific strings
 */
class KFPermissionConstants {

    /**
     * The Resources are looked up on the first call of any getter below, not when the class loads.
     * BusinessApi's app context must already be available by then. Kotlin's default lazy is
     * synchronized, so concurrent first calls still resolve it only once.
     */
    companion object {
        /**
         * We use this lambda to get resources from Android Context
         */
        private val res: Resources by lazy { BusinessApi.getInstance().appContext.resources }

        /**
         * JvmStatic lets Java code call these as KFPermissionConstants.locPermissionWindowTitle()
         * without going through Companion. No string is cached: each call reads the text again
         * from the held Resources.
         */
        @JvmStatic
        fun locPermissionWindowTitle(): String = res.getString(R.string.kf_loc_permission_tips_window_title)
        @JvmStatic
        fun locPermissionWindowContent(): String = res.getString(R.string.kf_loc_permission_tips_window_content)

        @JvmStatic
        fun locBackgroundPermissionDialogTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_title)
        @JvmStatic
        fun locBackgroundPermissionDialogContent(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        @JvmStatic
        fun micPermissionWindowTitle(): String = res.getString(R.string.kf_mic_permission_tips_window_title)
        @JvmStatic
        fun micPermissionWindowContent(): String = res.getString(R.string.kf_mic_permission_tips_window_content)
        @JvmStatic
        fun micPermissionDialogTitle(): String = res.getString(R.string.kf_mic_permission_tips_dialog_title)
        /**
         * The microphone dialog has one title but three bodies. Callers pick the body that matches
         * the flow: trip check, start off or auto end off.
         */
        @JvmStatic
        fun micPermissionDialogContentTripCheck(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)
        @JvmStatic
        fun micPermissionDialogContentStartOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)
        @JvmStatic
        fun micPermissionDialogContentAutoEndOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        fun cameraPermissionWindowTitle(): String = res.getString(R.string.kf_camera_permission_tips_window_title)
        @JvmStatic
        fun cameraPermissionWindowContent(): String = res.getString(R.string.kf_camera_permission_tips_window_content)
        @JvmStatic
        fun cameraPermissionDialogTitle(): String = res.getString(R.string.kf_camera_permission_tips_dialog_title)
        @JvmStatic
        fun cameraPermissionDialogContent(): String = res.getString(R.string.kf_camera_permission_tips_dialog_content)

        @JvmStatic
        fun sdcardPermissionWindowTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_window_title)
        @JvmStatic
        fun sdcardPermissionWindowContent(): String = res.getString(R.string.kf_sdcard_permission_tips_window_content)
        @JvmStatic
        fun sdcardPermissionDialogTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_title)
        @JvmStatic
        fun sdcardPermissionDialogContent(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_content)

        /**
         * Foreground and background location each have their own card title and content.
         * Background location also has the dialog pair above.
         */
        @JvmStatic
        fun locForegroundPermissionCardTitle(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_title)
        @JvmStatic
        fun locForegroundPermissionCardContent(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        @JvmStatic
        fun locBackgroundPermissionCardTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_card_title)
        @JvmStatic
        fun locBackgroundPermissionCardContent(): String = res.getString(R.string.kf_loc_background_permission_tips_card_content)

        /**
         * Each location toggle state (off, network only, GPS only) has a card title and content
         * here. The dialog title and content for the same state follow below.
         */
        @JvmStatic
        fun locToggleCardTitleOff(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)
        @JvmStatic
        fun locToggleCardContentOff(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)
        @JvmStatic
        fun locToggleCardTitleNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)
        @JvmStatic
        fun locToggleCardContentNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)
        @JvmStatic
        fun locToggleCardTitleGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)
        @JvmStatic
        fun locToggleCardContentGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        fun locToggleDialogTitleOff(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)
        @JvmStatic
        fun locToggleDialogContentOff(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)
        @JvmStatic
        fun locToggleDialogTitleNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)
        @JvmStatic
        fun locToggleDialogContentNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)
        @JvmStatic
        fun locToggleDialogTitleGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)
        @JvmStatic
        fun locToggleDialogContentGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)
    }
}
