/*
 * Implements KvStorage on one private SharedPreferences file. Getters pass the caller's default
 * straight through, and every write, including remove, goes through write, which edits, saves
 * according to the debuggable flag and logs the key.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.business.api.StorageApi
import storagelog.StorageLog

/**
 * A key-value store in the SharedPreferences file of its name. Debug builds commit each write at once so it
 * can be read back across processes; release builds apply it in the background.
 */
class SharedPreferencesStorage(
    private val name: String,
    context: Context,
    private val debuggable: Boolean,
    private val systemLog: Boolean
) : StorageApi.KvStorage {

    /**
     * Opened once at construction; the context is used only here.
     */
    private val sp: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private fun write(key: String, edit: SharedPreferences.Editor.() -> Unit) {
        val editor = sp.edit().apply(edit)
        // commit saves synchronously and blocks the caller until it is done, while apply returns
        // at once and saves later.
        if (debuggable) editor.commit() else editor.apply()
        // Logged for every key, removals included, and only the store name and the key are
        // recorded.
        StorageLog.log("SharedPreferencesStorage", "$name put $key", systemLog)
    }

    override fun getString(key: String, def: String?): String? = sp.getString(key, def)

    override fun putString(key: String, value: String?) = write(key) { putString(key, value) }

    override fun getLong(key: String, def: Long): Long = sp.getLong(key, def)

    override fun putLong(key: String, value: Long) = write(key) { putLong(key, value) }

    override fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    override fun putInt(key: String, value: Int) = write(key) { putInt(key, value) }

    override fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    override fun putBoolean(key: String, value: Boolean) = write(key) { putBoolean(key, value) }

    /**
     * Because remove also goes through write, it is saved and logged like a put.
     */
    override fun remove(key: String) = write(key) { remove(key) }
}
