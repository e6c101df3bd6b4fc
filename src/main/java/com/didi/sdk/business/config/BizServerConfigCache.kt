/*
 * Stores one server-sent JSON object under a single SharedPreferences key and reparses it on every
 * getter call, so reads see the latest update.
 */
package com.didi.sdk.business.config

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * 业务配置缓存：服务端下发的配置 JSON 对象存在 SharedPreferences 里，每次读取都从存储解析。
 */
class BizServerConfigCache(private val context: Context) {

    private val prefs get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Replaces the stored config with the given JSON object text. */
    fun update(json: String?) {
        // A null json removes the key, after which every getter returns null or its default.
        prefs.edit().putString(KEY_CONFIG, json).apply()
    }

    /**
     * Missing text, invalid JSON or a non-object root all yield null.
     */
    private fun root(): JsonObject? = runCatching {
        prefs.getString(KEY_CONFIG, null)?.let { JsonParser.parseString(it).asJsonObject }
    }.getOrNull()

    private fun primitive(key: String) = root()?.get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive

    fun getString(key: String): String? = primitive(key)?.asString

    fun getJsonObject(key: String): JsonObject? = root()?.get(key)?.takeIf { it.isJsonObject }?.asJsonObject

    /** The value under key as type. Null when absent or unreadable. */
    fun getObject(key: String, type: Type): Any? = runCatching {
        root()?.get(key)?.let { Gson().fromJson<Any>(it, type) }
    }.getOrNull()

    fun getInt(key: String): Int = getIntValue(key, 0)

    /**
     * A value that isn't numeric, e.g. "abc", throws inside runCatching and falls back to default,
     * as an absent key does.
     */
    fun getIntValue(key: String, default: Int): Int = runCatching { primitive(key)?.asInt }.getOrNull() ?: default

    fun getLongValue(key: String, default: Long): Long = runCatching { primitive(key)?.asLong }.getOrNull() ?: default

    companion object {
        private const val PREFS = "biz_server_config"
        private const val KEY_CONFIG = "config"
    }
}
