/*
 * Supplies AbsPermission's three hooks for one permission item. Before the system prompt it shows
 * a tips card, a grant goes straight to the callback, and a denial first shows the item's
 * description and then tells the callback.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionApi
import com.didi.sdk.foundation.permission.PermissionTextFacade

/**
 * The app's permission flow: the permission's tips card while the system asks, the answer passed
 * on, and on a denial the permission's description (the go-to-settings dialog when the item wants one).
 */
internal class DefaultPermission : AbsPermission() {

    override fun onPermissionRequest(activity: FragmentActivity, permission: PermissionApi.PermissionItem) {
        // Only the first permission picks the tips. An item of CAMERA then RECORD_AUDIO shows the
        // camera card, while an empty item or one starting with any other permission returns
        // without tips.
        val tips = when (permission.permissions.firstOrNull()) {
            Manifest.permission.CAMERA -> PermissionTextFacade.cameraWindowTitle() to PermissionTextFacade.cameraWindowContent()
            Manifest.permission.RECORD_AUDIO -> PermissionTextFacade.micWindowTitle() to PermissionTextFacade.micWindowContent()
            Manifest.permission.POST_NOTIFICATIONS ->
                PermissionTextFacade.notificationWindowTitle() to PermissionTextFacade.notificationWindowContent()
            else -> return
        }
        showTips(activity, tips.first, tips.second)
    }

    override fun onPermissionGranted(activity: FragmentActivity, callback: PermissionApi.PermissionCallback?, permission: PermissionApi.PermissionItem) {
        // A grant shows no tips or dialog, and the callback, when there is one, gets the same item
        // back.
        callback?.onGranted(permission)
    }

    override fun onPermissionDenied(activity: FragmentActivity, callback: PermissionApi.PermissionCallback?, permission: PermissionApi.PermissionItem) {
        // The dialog's cancel would report the denial again, so it gets no callback.
        showPermissionDesc(activity, permission, null)
        callback?.onDenied(permission)
    }
}
