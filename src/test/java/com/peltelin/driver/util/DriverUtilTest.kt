package com.peltelin.driver.util

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.api.Tracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The memory-report timer and the notification-permission manager. */
@RunWith(RobolectricTestRunner::class)
class DriverUtilTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun memoryIsReportedEveryInterval() {
        app.getSharedPreferences("experiments", Context.MODE_PRIVATE).edit()
            .putBoolean("hhdriver_memory_detect_toggle", true)
            .putInt("hhdriver_memory_detect_toggle.polling_interval_time", 5).commit()
        MemoryDetectManager.startTimer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        MemoryDetectManager.cancelTimer()
        assertEquals(2, Tracker.getInstance().events.count { it.name == "tech_hh_app_memory_state_bt" })
    }

    @Test
    @Config(sdk = [33])
    fun notificationPermissionIsAskedThenBacksOffThirtyDays() {
        val store = KvStorage.instance().getStorage("permission_storage_control")
        Passport.getInstance().setLogin(true, "d1")
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        NotificationPermissionManager.requestNotificationPermission()
        assertTrue(store.getLong("notification_local_time", 0) > 0)
        val tenDaysAgo = System.currentTimeMillis() - 10L * 24 * 3600 * 1000
        store.putLong("notification_local_time", tenDaysAgo)
        NotificationPermissionManager.requestNotificationPermission()
        assertEquals(tenDaysAgo, store.getLong("notification_local_time", 0))
        store.putLong("notification_local_time", tenDaysAgo - 21L * 24 * 3600 * 1000)
        NotificationPermissionManager.requestNotificationPermission()
        assertTrue(store.getLong("notification_local_time", 0) > tenDaysAgo)
        Passport.getInstance().setLogin(false, null)
    }
}
