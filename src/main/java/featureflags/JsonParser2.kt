/*
 * Parses JSON into the given reflected type with one shared Gson; null input returns null.
 */
package featureflags

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * 按类型解析 JSON
 */
object JsonParser2 {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson<T>(json, type)
}
