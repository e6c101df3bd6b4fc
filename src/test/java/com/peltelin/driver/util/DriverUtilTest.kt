package com.peltelin.driver.util

import android.Manifest
import android.app.NotificationManager
import com.didi.sdk.business.api.Passport
import com.peltelin.driver.launch.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
        val asked = shadowOf(launcher.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        launcher.pause().resume()
        assertSame("denied: not asked again for thirty days", asked, shadowOf(launcher.get()).lastRequestedPermission)
        Passport.getInstance().setLogin(false, null)
    }
}
