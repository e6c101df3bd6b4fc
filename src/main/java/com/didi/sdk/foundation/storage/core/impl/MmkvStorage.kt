/*
 * Implements KvStorage on one MMKV instance chosen by name. Reads return the caller's default for
 * missing keys, and each put encodes the value and then writes a StorageLog line naming the store
 * and the key.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import com.didi.sdk.business.api.StorageApi
import com.tencent.mmkv.MMKV
import storagelog.StorageLog

/**
 * A key-value store in the MMKV file of its name (MMKV is initialized by KvStorageFactory).
 */
class MmkvStorage(
    private val name: String,
    context: Context,
    private val systemLog: Boolean
) : StorageApi.KvStorage {

    /**
     * Opened once at construction, so MMKV must already be initialized when a store is built; the
     * same name reaches the same MMKV data.
     */
    private val kv: MMKV = MMKV.mmkvWithID(name)

    private fun logPut(key: String) = StorageLog.log("MmkvStorage", "$name put $key", systemLog)

    override fun getString(key: String, def: String?): String? = kv.decodeString(key, def)

    override fun putString(key: String, value: String?) {
        kv.encode(key, value)
        // The log line carries only the store name and the key, never the value.
        logPut(key)
    }

    override fun getLong(key: String, def: Long): Long = kv.decodeLong(key, def)

    override fun putLong(key: String, value: Long) {
        kv.encode(key, value)
        logPut(key)
    }

    override fun getInt(key: String, def: Int): Int = kv.decodeInt(key, def)

    override fun putInt(key: String, value: Int) {
        kv.encode(key, value)
        logPut(key)
    }

    override fun getBoolean(key: String, def: Boolean): Boolean = kv.decodeBool(key, def)

    override fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
        logPut(key)
    }

    override fun remove(key: String) {
        kv.removeValueForKey(key)
    }
}
