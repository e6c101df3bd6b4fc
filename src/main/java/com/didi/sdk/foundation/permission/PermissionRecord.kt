/*
 * Counts denials per permission string in a private SharedPreferences file: record adds one to
 * each string's counter, wasDenied reads the same counters, and showTip shows a description as a
 * long toast when it is not empty.
 */
package com.didi.sdk.foundation.permission

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.PermissionApi

/**
 * 记录被拒绝过的权限，并提示权限用途
 */
object PermissionRecord {
    private fun prefs() = BusinessApi.getInstance().getAppContext()
        ?.getSharedPreferences("permission_record", Context.MODE_PRIVATE)

    /** 记一次拒绝 */
    @JvmStatic
    fun record(permission: PermissionApi.PermissionItem) {
        val prefs = prefs() ?: return
        val edit = prefs.edit()
        // Each string of the item counts on its own, so an item of two strings that is denied
        // twice leaves both counters at 2.
        permission.permissions.forEach { edit.putInt(it, prefs.getInt(it, 0) + 1) }
        edit.apply()
    }

    @JvmStatic
    fun wasDenied(permission: PermissionApi.PermissionItem): Boolean {
        val prefs = prefs() ?: return false
        // True as soon as any one string has a count above 0, and false when there is no app
        // context.
        return permission.permissions.any { prefs.getInt(it, 0) > 0 }
    }

    @JvmStatic
    fun showTip(activity: FragmentActivity, desc: String?) {
        if (!desc.isNullOrEmpty()) Toast.makeText(activity, desc, Toast.LENGTH_LONG).show()
    }
}
