/*
 * Supplies the user-facing permission prompt texts (titles and bodies for dialogs, windows and
 * cards) for camera, microphone, location, background location, Bluetooth, storage, calendar and
 * notifications. Each text comes from one of two sets, HHPermissionConstants or
 * KFPermissionConstants. Nearly every accessor asks isHhPlatform on each call, so the choice
 * follows the current Permission.instance.configInfo and is never cached. The location-toggle
 * GPS-only and net-only texts, the disclaimer and the setting text skip that check and read the HH
 * set directly. The class keeps no state of its own.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.Permission

/**
 * No instance members exist, so callers use the companion accessors and never need an instance.
 */
class PermissionTextFacade {
    companion object {
        // HH texts are used unless the config reports status 1
        @JvmStatic
        private fun isHhPlatform(): Boolean {
            // The config is copied into a local val first, so the null check and the status read
            // below use the same snapshot, and Kotlin can smart-cast it to non-null.
            val cfg = Permission.instance.configInfo
            // Example: a null config gives true, so HH is used. Status 1 gives false, so KF is
            // used. Status 0 or 2 gives true, so HH is used.
            return !(cfg != null && cfg.status == 1)
        }

        /**
         * Every paired accessor re-checks the config on its own. A title and its content fetched
         * in two calls can come from different sets if configInfo changes between those calls.
         */
        @JvmStatic
        fun cameraDialogTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.cameraDialogTitle() else KFPermissionConstants.cameraDialogTitle()

        @JvmStatic
        fun cameraDialogContent(): String =
            if (isHhPlatform()) HHPermissionConstants.cameraDialogContent() else KFPermissionConstants.cameraDialogContent()

        @JvmStatic
        fun cameraWindowTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.cameraWindowTitle() else KFPermissionConstants.cameraWindowTitle()

        @JvmStatic
        fun cameraWindowContent(): String =
            if (isHhPlatform()) HHPermissionConstants.cameraWindowContent() else KFPermissionConstants.cameraWindowContent()

        @JvmStatic
        fun micDialogTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.micDialogTitle() else KFPermissionConstants.micDialogTitle()

        @JvmStatic
        fun micDialogContent(): String =
            if (isHhPlatform()) HHPermissionConstants.micDialogContent() else KFPermissionConstants.micDialogContent()

        @JvmStatic
        fun micWindowTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.micWindowTitle() else KFPermissionConstants.micWindowTitle()

        @JvmStatic
        fun micWindowContent(): String =
            if (isHhPlatform()) HHPermissionConstants.micWindowContent() else KFPermissionConstants.micWindowContent()

        /**
         * Location dialog and window texts follow the same per-call set choice as camera and
         * microphone.
         */
        @JvmStatic
        fun locDialogTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.locDialogTitle() else KFPermissionConstants.locDialogTitle()

        @JvmStatic
        fun locDialogContent(): String =
            if (isHhPlatform()) HHPermissionConstants.locDialogContent() else KFPermissionConstants.locDialogContent()

        @JvmStatic
        fun locWindowTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.locWindowTitle() else KFPermissionConstants.locWindowTitle()

        @JvmStatic
        fun locWindowContent(): String =
            if (isHhPlatform()) HHPermissionConstants.locWindowContent() else KFPermissionConstants.locWindowContent()

        /**
         * Background location has its own dialog texts and, further down, card texts rather than
         * window texts. A caller switching permission types must pick the accessor names that
         * exist for that type.
         */
        @JvmStatic
        fun locBackgroundDialogTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.locBackgroundDialogTitle() else KFPermissionConstants.locBackgroundDialogTitle()

        @JvmStatic
        fun locBackgroundDialogContent(): String =
            if (isHhPlatform()) HHPermissionConstants.locBackgroundDialogContent() else KFPermissionConstants.locBackgroundDialogContent()

        /**
         * Card title and content are chosen separately. Each call evaluates isHhPlatform again.
         */
        @JvmStatic
        fun locBackgroundCardTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.locBackgroundCardTitle() else KFPermissionConstants.locBackgroundCardTitle()

        @JvmStatic
        fun locBackgroundCardContent(): String =
            if (isHhPlatform()) HHPermissionConstants.locBackgroundCardContent() else KFPermissionConstants.locBackgroundCardContent()

        @JvmStatic
        fun bluetoothDialogTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.bluetoothDialogTitle() else KFPermissionConstants.bluetoothDialogTitle()

        @JvmStatic
        fun bluetoothDialogContent(): String =
            if (isHhPlatform()) HHPermissionConstants.bluetoothDialogContent() else KFPermissionConstants.bluetoothDialogContent()

        @JvmStatic
        fun bluetoothWindowTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.bluetoothWindowTitle() else KFPermissionConstants.bluetoothWindowTitle()

        @JvmStatic
        fun bluetoothWindowContent(): String =
            if (isHhPlatform()) HHPermissionConstants.bluetoothWindowContent() else KFPermissionConstants.bluetoothWindowContent()

        @JvmStatic
        fun sdcardDialogTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.sdcardDialogTitle() else KFPermissionConstants.sdcardDialogTitle()

        @JvmStatic
        fun sdcardDialogContent(): String =
            if (isHhPlatform()) HHPermissionConstants.sdcardDialogContent() else KFPermissionConstants.sdcardDialogContent()

        @JvmStatic
        fun sdcardWindowTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.sdcardWindowTitle() else KFPermissionConstants.sdcardWindowTitle()

        @JvmStatic
        fun sdcardWindowContent(): String =
            if (isHhPlatform()) HHPermissionConstants.sdcardWindowContent() else KFPermissionConstants.sdcardWindowContent()

        @JvmStatic
        fun calendarDialogTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.calendarDialogTitle() else KFPermissionConstants.calendarDialogTitle()

        @JvmStatic
        fun calendarDialogContent(): String =
            if (isHhPlatform()) HHPermissionConstants.calendarDialogContent() else KFPermissionConstants.calendarDialogContent()

        @JvmStatic
        fun calendarWindowTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.calendarWindowTitle() else KFPermissionConstants.calendarWindowTitle()

        @JvmStatic
        fun calendarWindowContent(): String =
            if (isHhPlatform()) HHPermissionConstants.calendarWindowContent() else KFPermissionConstants.calendarWindowContent()

        @JvmStatic
        fun notificationDialogTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.notificationDialogTitle() else KFPermissionConstants.notificationDialogTitle()

        @JvmStatic
        fun notificationDialogContent(): String =
            if (isHhPlatform()) HHPermissionConstants.notificationDialogContent() else KFPermissionConstants.notificationDialogContent()

        @JvmStatic
        fun notificationWindowTitle(): String =
            if (isHhPlatform()) HHPermissionConstants.notificationWindowTitle() else KFPermissionConstants.notificationWindowTitle()

        @JvmStatic
        fun notificationWindowContent(): String =
            if (isHhPlatform()) HHPermissionConstants.notificationWindowContent() else KFPermissionConstants.notificationWindowContent()

        /**
         * Only the "Off" variant of the toggle card is switched between the two sets. The GPS-only
         * and net-only variants below are not.
         */
        @JvmStatic
        fun locToggleCardTitleOff(): String =
            if (isHhPlatform()) HHPermissionConstants.locToggleCardTitleOff() else KFPermissionConstants.locToggleCardTitleOff()

        @JvmStatic
        fun locToggleCardContentOff(): String =
            if (isHhPlatform()) HHPermissionConstants.locToggleCardContentOff() else KFPermissionConstants.locToggleCardContentOff()

        // The following texts exist only in the HH set
        @JvmStatic
        fun locToggleCardTitleGpsOnly(): String = HHPermissionConstants.locToggleCardTitleGpsOnly()

        /**
         * These ignore configInfo. When status is 1, a screen mixing them with the switched
         * accessors shows KF texts next to HH ones.
         */
        @JvmStatic
        fun locToggleCardContentGpsOnly(): String = HHPermissionConstants.locToggleCardContentGpsOnly()

        /**
         * Like the GPS-only pair, both net-only accessors always read the HH set.
         */
        @JvmStatic
        fun locToggleCardTitleNetOnly(): String = HHPermissionConstants.locToggleCardTitleNetOnly()

        @JvmStatic
        fun locToggleCardContentNetOnly(): String = HHPermissionConstants.locToggleCardContentNetOnly()

        /**
         * The disclaimer text always comes from the HH set, with no config lookup.
         */
        @JvmStatic
        fun disclaimerContent(): String = HHPermissionConstants.disclaimerContent()

        /**
         * The setting text also always comes from the HH set, whatever configInfo reports.
         */
        @JvmStatic
        fun settingText(): String = HHPermissionConstants.settingText()
    }
}
