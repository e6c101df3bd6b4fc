/*
 * Serves the user-facing text for permission prompts as static functions, each returning one
 * localized string: titles and contents for windows, dialogs and cards about location, microphone,
 * camera, sdcard storage and the location toggle modes. Every KF-specific text is read from string
 * resources through a Resources object taken from the BusinessApi application context on first use
 * and kept after that. The remaining texts are forwarded to HHPermissionConstants: bluetooth,
 * calendar, notification, the general location dialog and the plain microphone dialog content. No
 * function takes parameters or keeps state beyond that one cached Resources.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.BusinessApi

/**
 * Define for Permission App Specific strings
 */
class KFPermissionConstants {

    /**
     * Everything lives in the companion, so callers never need an instance. The lazy delegate uses
     * Kotlin's default synchronized mode: the first caller on any thread resolves
     * BusinessApi.getInstance().appContext.resources once. If that throws, the failure is not
     * cached and the next call tries again.
     */
    companion object {
        /**
         * We use this lambda to get resources from Android Context
         */
        private val res: Resources by lazy { BusinessApi.getInstance().appContext.resources }

        /**
         * JvmStatic lets Java code call these as KFPermissionConstants.locWindowTitle()
         * without going through Companion. No string is cached: each call reads the text again
         * from the held Resources.
         */
        @JvmStatic
        fun locWindowTitle(): String = res.getString(R.string.kf_loc_permission_tips_window_title)
        /**
         * This is paired with locWindowTitle. A title and its content are fetched by separate
         * calls, so a caller that wants both does two resource reads.
         */
        @JvmStatic
        fun locWindowContent(): String = res.getString(R.string.kf_loc_permission_tips_window_content)

        /**
         * Background location has its own dialog pair here, while the generic location dialog
         * further down comes from HHPermissionConstants instead.
         */
        @JvmStatic
        fun locBackgroundDialogTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_title)
        @JvmStatic
        fun locBackgroundDialogContent(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        /**
         * The microphone texts are one window pair, one dialog title and three dialog contents for
         * the trip check, start off and auto end off cases. The caller picks the content, and the
         * generic micDialogContent is forwarded to HH below.
         */
        @JvmStatic
        fun micWindowTitle(): String = res.getString(R.string.kf_mic_permission_tips_window_title)
        @JvmStatic
        fun micWindowContent(): String = res.getString(R.string.kf_mic_permission_tips_window_content)
        @JvmStatic
        fun micDialogTitle(): String = res.getString(R.string.kf_mic_permission_tips_dialog_title)
        @JvmStatic
        fun micDialogContentTripCheck(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)
        @JvmStatic
        fun micDialogContentStartOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)
        @JvmStatic
        fun micDialogContentAutoEndOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        /**
         * Camera, and sdcard below, follow the same four-function shape: window title and content,
         * then dialog title and content.
         */
        @JvmStatic
        fun cameraWindowTitle(): String = res.getString(R.string.kf_camera_permission_tips_window_title)
        @JvmStatic
        fun cameraWindowContent(): String = res.getString(R.string.kf_camera_permission_tips_window_content)
        @JvmStatic
        fun cameraDialogTitle(): String = res.getString(R.string.kf_camera_permission_tips_dialog_title)
        @JvmStatic
        fun cameraDialogContent(): String = res.getString(R.string.kf_camera_permission_tips_dialog_content)

        @JvmStatic
        fun sdcardWindowTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_window_title)
        @JvmStatic
        fun sdcardWindowContent(): String = res.getString(R.string.kf_sdcard_permission_tips_window_content)
        @JvmStatic
        fun sdcardDialogTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_title)
        @JvmStatic
        fun sdcardDialogContent(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_content)

        /**
         * Card texts split location into foreground and background, apart from the window and
         * dialog texts above.
         */
        @JvmStatic
        fun locForegroundCardTitle(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_title)
        @JvmStatic
        fun locForegroundCardContent(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        @JvmStatic
        fun locBackgroundCardTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_card_title)
        @JvmStatic
        fun locBackgroundCardContent(): String = res.getString(R.string.kf_loc_background_permission_tips_card_content)

        /**
         * Toggle card texts cover three location states: off, network only and GPS only, each as a
         * title and content pair. The dialog group below repeats the same three states.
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

        // KF has no texts of its own for these: the HH wording
        @JvmStatic fun micDialogContent(): String = HHPermissionConstants.micDialogContent()
        /**
         * Each forwarder returns whatever HHPermissionConstants returns for the same-named
         * function, so wording changed there changes here too. None of these read res.
         */
        @JvmStatic fun locDialogTitle(): String = HHPermissionConstants.locDialogTitle()
        @JvmStatic fun locDialogContent(): String = HHPermissionConstants.locDialogContent()
        /**
         * Bluetooth, calendar and notification each have both a window pair and a dialog pair, all
         * taken from HH.
         */
        @JvmStatic fun bluetoothDialogTitle(): String = HHPermissionConstants.bluetoothDialogTitle()
        @JvmStatic fun bluetoothDialogContent(): String = HHPermissionConstants.bluetoothDialogContent()
        @JvmStatic fun bluetoothWindowTitle(): String = HHPermissionConstants.bluetoothWindowTitle()
        @JvmStatic fun bluetoothWindowContent(): String = HHPermissionConstants.bluetoothWindowContent()
        @JvmStatic fun calendarDialogTitle(): String = HHPermissionConstants.calendarDialogTitle()
        @JvmStatic fun calendarDialogContent(): String = HHPermissionConstants.calendarDialogContent()
        @JvmStatic fun calendarWindowTitle(): String = HHPermissionConstants.calendarWindowTitle()
        @JvmStatic fun calendarWindowContent(): String = HHPermissionConstants.calendarWindowContent()
        @JvmStatic fun notificationDialogTitle(): String = HHPermissionConstants.notificationDialogTitle()
        @JvmStatic fun notificationDialogContent(): String = HHPermissionConstants.notificationDialogContent()
        @JvmStatic fun notificationWindowTitle(): String = HHPermissionConstants.notificationWindowTitle()
        @JvmStatic fun notificationWindowContent(): String = HHPermissionConstants.notificationWindowContent()
    }
}
