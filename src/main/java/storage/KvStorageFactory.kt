package storage

import android.os.Build
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.StorageApi
import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import storagelog.StorageLog

internal class KvStorageFactory : StorageFactory {

    companion object {
        private const val TAG = "KVStorageFactory"

        /**
         * Assigned only inside init, so reading it before init or create has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var config: StorageConfig

        @Volatile
        private var initialized: Boolean = false

        /**
         * Initializes the KV storage factory and MMKV; only the first call has an effect.
         */
        @JvmStatic
        @Synchronized
        fun init(config: StorageConfig) {
            if (!initialized) {
                // The flag is set once config and MMKV are ready, so any later init call returns without
                // applying its config, even a different one.
                this.config = config
                val result = MMKV.initialize(config.application.applicationContext)
                StorageLog.log(TAG, "KVStorageFactory mmkv init: $result", config.logEnabled)
                initialized = true
            }
        }

        /**
         * Builds the default StorageConfig for the current app.
         */
        @JvmStatic
        fun getDefaultConfig(): StorageConfig {
            // Android 10 and 11 get storage type 1 (SharedPreferences), all others type 2 (MMKV)
            val isProblematicSdk = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ||
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.R
            val storageType = if (isProblematicSdk) {
                1
            } else {
                2
            }
            return StorageConfig(
                BusinessApi.getInstance().app,
                AppConfigProvider.getInstance().isDebuggable(),
                storageType,
                true
            )
        }

        private fun ensureInit() {
            if (!initialized) {
                // A create before any explicit init falls back to the default config, which picks
                // the storage type from the SDK level.
                init(getDefaultConfig())
            }
        }
    }

    override fun create(name: String): StorageApi.KvStorage =
        create(name, systemLog = false)

    override fun create(name: String, systemLog: Boolean): StorageApi.KvStorage {
        // Ensure initialization
        ensureInit()
        // Read once so the chosen branch and its constructor arguments come from the same config.
        val cfg = config
        // Storage type 2 selects MMKV, anything else SharedPreferences
        return if (cfg.storageType == 2) {
            val storage = MmkvStorage(name, cfg.application.applicationContext, systemLog)
            StorageLog.log(TAG, "create MmkvStorage: $name", systemLog)
            storage
        } else {
            // Only the SharedPreferences path receives the debuggable flag.
            val storage = SharedPreferencesStorage(name, cfg.application.applicationContext, cfg.debuggable, systemLog)
            StorageLog.log(TAG, "create SharedPreferencesStorage: $name", systemLog)
            storage
        }
    }
}
