/*
 * Supplies the user-facing texts for permission prompts: dialog, window and card titles and bodies
 * for location, location-mode toggles, microphone, camera, storage, calendar, Bluetooth and
 * notifications, plus a disclaimer and a settings label. Each getter reads a string resource
 * through one shared Resources handle. Some getters also insert the app name, which is looked up
 * once. Both shared values are created on the first call to a getter that needs them, so the app
 * context and the app configuration must be ready by then.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.api.BusinessApi
import kotlin.jvm.JvmStatic

/**
 * Holds no instance state; every text comes from the companion object.
 */
class HHPermissionConstants {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first callers share one Resources
         * instance. If the app context is not yet available and the initializer throws, the value
         * stays uninitialized and is attempted again on the next access.
         */
        private val resDelegate = lazy { BusinessApi.getInstance().getAppContext().resources }
        /**
         * Every getter reads through this delegated property, so the first getter call triggers
         * the context lookup.
         */
        val res: Resources by resDelegate

        /**
         * Evaluated at most once. The app name returned on first access is reused for the rest of
         * the process, even if the provider would later report a different value.
         */
        private val appNameDelegate = lazy { AppConfigProvider.getInstance().getAppName() }
        /**
         * Only the getters that pass appName as a format argument touch this, so the other getters
         * never trigger the provider lookup.
         */
        val appName: String by appNameDelegate

        /**
         * Each getter resolves its resource on every call rather than caching the text, so the
         * string matches whatever the shared Resources returns at that moment.
         */
        @JvmStatic fun locToggleDialogContentNetOnly(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_net_only)
        @JvmStatic fun sdcardWindowTitle(): String = res.getString(R.string.hh_sdcard_permission_tips_window_title)
        @JvmStatic fun micDialogContentStartOff(): String = res.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)
        @JvmStatic fun micDialogTitle(): String = res.getString(R.string.hh_mic_permission_tips_dialog_title)
        @JvmStatic fun cameraWindowContent(): String = res.getString(R.string.hh_camera_permission_tips_window_content)
        @JvmStatic fun cameraWindowTitle(): String = res.getString(R.string.hh_camera_permission_tips_window_title)
        @JvmStatic fun locToggleCardTitleOff(): String = res.getString(R.string.hh_loc_toggle_tips_card_title_for_off)
        @JvmStatic fun sdcardDialogTitle(): String = res.getString(R.string.hh_sdcard_permission_tips_dialog_title)
        @JvmStatic fun calendarWindowContent(): String = res.getString(R.string.hh_calendar_permission_tips_window_content)
        @JvmStatic fun micDialogContentAutoEndOff(): String = res.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)
        /**
         * The two-argument getString formats the resource with appName as its argument. For
         * example, a resource with one %s placeholder receives the app name in place of that
         * placeholder.
         */
        @JvmStatic fun sdcardWindowContent(): String = res.getString(R.string.hh_sdcard_permission_tips_window_content, appName)
        @JvmStatic fun locForegroundCardTitle(): String = res.getString(R.string.hh_loc_foreground_permission_tips_card_title)
        @JvmStatic fun locToggleDialogTitleNetOnly(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_net_only)
        @JvmStatic fun sdcardDialogContent(): String = res.getString(R.string.hh_sdcard_permission_tips_dialog_content)
        @JvmStatic fun locWindowTitle(): String = res.getString(R.string.hh_loc_permission_tips_window_title)
        @JvmStatic fun locToggleDialogTitleGpsOnly(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_gps_only)
        @JvmStatic fun micWindowContent(): String = res.getString(R.string.hh_mic_permission_tips_window_content)
        /**
         * Like the storage window text, this formats the resource with appName, so calling it also
         * initializes the app-name lookup.
         */
        @JvmStatic fun notificationWindowContent(): String = res.getString(R.string.hh_notification_permission_tips_window_content, appName)
        @JvmStatic fun bluetoothWindowContent(): String = res.getString(R.string.hh_bluetooth_permission_tips_window_content)
        @JvmStatic fun locToggleCardContentNetOnly(): String = res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_net_only)
        /**
         * The background-location dialog and card contents both take appName, while their titles
         * are read without arguments.
         */
        @JvmStatic fun locBackgroundDialogContent(): String = res.getString(R.string.hh_loc_background_permission_tips_dialog_content, appName)
        @JvmStatic fun micWindowTitle(): String = res.getString(R.string.hh_mic_permission_tips_window_title)
        @JvmStatic fun locBackgroundCardContent(): String = res.getString(R.string.hh_loc_background_permission_tips_card_content, appName)
        @JvmStatic fun locToggleDialogContentOff(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_off)
        @JvmStatic fun locToggleCardContentOff(): String = res.getString(R.string.hh_loc_toggle_tips_card_content_for_off)
        @JvmStatic fun locForegroundCardContent(): String = res.getString(R.string.hh_loc_foreground_permission_tips_card_content)
        @JvmStatic fun locBackgroundDialogTitle(): String = res.getString(R.string.hh_loc_background_permission_tips_dialog_title)
        @JvmStatic fun locToggleCardContentGpsOnly(): String = res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_gps_only)
        @JvmStatic fun cameraDialogTitle(): String = res.getString(R.string.hh_camera_permission_tips_dialog_title)
        @JvmStatic fun locToggleCardTitleNetOnly(): String = res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_net_only)
        @JvmStatic fun notificationWindowTitle(): String = res.getString(R.string.hh_notification_permission_tips_window_title)
        @JvmStatic fun locToggleDialogTitleOff(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_off)
        @JvmStatic fun locToggleCardTitleGpsOnly(): String = res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_gps_only)
        @JvmStatic fun bluetoothWindowTitle(): String = res.getString(R.string.hh_bluetooth_permission_tips_window_title)
        @JvmStatic fun locBackgroundCardTitle(): String = res.getString(R.string.hh_loc_background_permission_tips_card_title)
        @JvmStatic fun calendarWindowTitle(): String = res.getString(R.string.hh_calendar_permission_tips_window_title)
        @JvmStatic fun micDialogContentTripCheck(): String = res.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)
        @JvmStatic fun cameraDialogContent(): String = res.getString(R.string.hh_camera_permission_tips_dialog_content)
        @JvmStatic fun locToggleDialogContentGpsOnly(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_gps_only)
        /**
         * Each getter from here on also returns resource text unchanged, except the notification
         * dialog content and the disclaimer, which are formatted with appName.
         */
        @JvmStatic fun locWindowContent(): String = res.getString(R.string.hh_loc_permission_tips_window_content)

        /**
         * Reads the microphone dialog content resource for the default case; the start-off,
         * auto-end-off and trip-check variants have their own getters above.
         */
        @JvmStatic fun micDialogContent(): String = res.getString(R.string.hh_mic_permission_tips_dialog_content_for_default)
        @JvmStatic fun locDialogTitle(): String = res.getString(R.string.hh_loc_permission_tips_dialog_title)
        @JvmStatic fun locDialogContent(): String = res.getString(R.string.hh_loc_permission_tips_dialog_content)
        @JvmStatic fun bluetoothDialogTitle(): String = res.getString(R.string.hh_bluetooth_permission_tips_dialog_title)
        @JvmStatic fun bluetoothDialogContent(): String = res.getString(R.string.hh_bluetooth_permission_tips_dialog_content)
        @JvmStatic fun calendarDialogTitle(): String = res.getString(R.string.hh_calendar_permission_tips_dialog_title)
        @JvmStatic fun calendarDialogContent(): String = res.getString(R.string.hh_calendar_permission_tips_dialog_content)
        @JvmStatic fun notificationDialogTitle(): String = res.getString(R.string.hh_notification_permission_tips_dialog_title)
        @JvmStatic fun notificationDialogContent(): String = res.getString(R.string.hh_notification_permission_tips_dialog_content, appName)
        /**
         * Formatted with appName, so the disclaimer text can name the app.
         */
        @JvmStatic fun disclaimerContent(): String = res.getString(R.string.hh_permission_disclaimer_content, appName)
        /**
         * Returns the settings label text. It takes no format argument and does not touch appName.
         */
        @JvmStatic fun settingText(): String = res.getString(R.string.hh_permission_setting_text)
    }

}
