/*
 * Drives the launcher with a logged-in user and notifications switched off, denies the
 * notification request it makes, and checks that it does not ask again when resumed. Login and the
 * notifications flag are set before the activity is built, because setup() runs the lifecycle that
 * decides whether to ask. The login is reset at the end so it does not carry into other tests in
 * the same process.
 */
package com.peltelin.driver.util

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import com.didi.sdk.business.api.Passport
import com.didi.sdk.foundation.permission.PermissionHelper
import com.peltelin.driver.launch.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notification-permission manager (the memory-report timer runs in TogglesOnStartTest). */
@RunWith(RobolectricTestRunner::class)
class DriverUtilTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theLauncherAsksForNotificationsUntilDenied() {
        Passport.getInstance().setLogin(true, "d1")
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val fragments = launcher.get().fragmentManager
        // The request is hosted by a fragment under PermissionHelper.TAG, and the cast fails if
        // anything else holds that tag.
        val asked = fragments.findFragmentByTag(PermissionHelper.TAG) as PermissionHelper.RequestFragment
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.item!!.permissions)
        // Answers the fragment as the system would after the user declines, with PERMISSION_DENIED
        // for the one permission asked.
        asked.onRequestPermissionsResult(0, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED))
        // Runs any main-thread work the denial posted before the lifecycle is driven again.
        shadowOf(Looper.getMainLooper()).idle()
        // Pausing and resuming goes back through the path that asks, so a fragment found here
        // would mean the denial was not remembered.
        launcher.pause().resume()
        assertNull("denied: not asked again for thirty days", fragments.findFragmentByTag(PermissionHelper.TAG))
        Passport.getInstance().setLogin(false, null)
    }
}
