/*
 * Parses JSON text into maps or lists with Gson, and summarises a string set for logs. The parse
 * methods return an empty collection instead of throwing, and each builds its own Gson. Only
 * describeMost uses the shared instance.
 */
package app.util2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

object GsonUtils {

    @JvmStatic
    val gson = Gson()

    @JvmStatic
    fun <T> parseHashMap(orEmpty: String?): HashMap<String, T> {
        // Gson returns null for null input, and casting that null fails, so blank text ends in the
        // empty map.
        val orEmpty = if (orEmpty.isNullOrEmpty()) null else orEmpty
        try {
            // The values are read as Any, so T is unchecked: numbers come back as Double and
            // nested objects as maps.
            val type: Type = object : TypeToken<HashMap<String, Any>>() {}.getType()
            val hashMap: HashMap<String, T> = Gson().fromJson(orEmpty, type) as HashMap<String, T>
            return hashMap
        } catch (e: Exception) {
            return HashMap()
        }
    }

    @JvmStatic
    fun <T> parseList(json: String?, type: Type): List<T> {
        var json = json
        if (json == null || json.isEmpty()) {
            json = null
        }
        try {
            return Gson().fromJson(json, type) as List<T>
        } catch (e: Exception) {
            e.printStackTrace()
            return java.util.ArrayList()
        }
    }

    @JvmStatic
    fun Set<String>.describeMost(topSize: Int): String {
        var state: String
        // For 5 elements and topSize 3, this gives top3=[first three] ... 共5个, in the set's
        // iteration order.
        if (size <= topSize) {
            state = gson.toJson(this)
        } else {
            state = "top${topSize}=${gson.toJson(toList().subList(0, topSize))}"
            state = state + " ... 共" + size + "个"
        }
        return state
    }
}
