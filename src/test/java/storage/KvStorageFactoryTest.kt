/*
 * Checks KvStorageFactory's default storage type. It then swaps the static config so that create
 * returns a SharedPreferencesStorage for type 1 and an MmkvStorage for type 2, and checks that a
 * write lands in the SharedPreferences file of the same name.
 */
package storage

import android.content.Context
import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The factory's rule picks MMKV here (SharedPreferences on Android 10/11); the configured type decides what create makes. */
@RunWith(RobolectricTestRunner::class)
class KvStorageFactoryTest {
    @Test
    fun createsTheConfiguredStore() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(2, KvStorageFactory.getDefaultConfig().storageType)
        KvStorageFactory.init(StorageConfig(app, true, 1, true))
        val before = KvStorageFactory.config
        KvStorageFactory.config = StorageConfig(app, true, 1, true)
        val sp = KvStorageFactory().create("driver_kv")
        KvStorageFactory.config = StorageConfig(app, true, 2, true)
        assertTrue(KvStorageFactory().create("driver_kv2") is MmkvStorage)
        // Puts back the config that init set before the last assertions, so later tests see it.
        KvStorageFactory.config = before
        assertTrue(sp is SharedPreferencesStorage)
        sp.putInt("role", 3)
        // Reads through the platform API: putInt must write to the file named by create's
        // argument.
        assertEquals(3, app.getSharedPreferences("driver_kv", Context.MODE_PRIVATE).getInt("role", 0))
    }
}
