/*
 * Room type converters that turn maps, IpRecord lists and string lists into Gson JSON text and
 * back. A null input becomes an empty collection or an empty string. A parse that yields null also
 * falls back to an empty collection, so Room never gets null from these methods.
 */
package data.convert

import androidx.room.TypeConverter
import app.util2.GsonUtils
import com.didiglobal.lolly.data.IpRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic

class Converters {
    companion object {
        @JvmStatic
        @TypeConverter
        fun stringToMap(value: String?): HashMap<String, Any> {
            // The elvis return exits early on a null column value, so GsonUtils is only called
            // with real text.
            return GsonUtils.parseHashMap(value ?: return HashMap()) ?: HashMap()
        }

        @JvmStatic
        @TypeConverter
        fun mapToString(map: Map<String, Any?>?): String {
            return Gson().toJson(map ?: return "") ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun stringToIpRecords(value: String?): List<IpRecord> {
            // The anonymous TypeToken subclass keeps the generic element type, so GsonUtils can
            // build IpRecord objects.
            val type: Type = object : TypeToken<List<IpRecord>?>() {}.type
            return GsonUtils.parseList<IpRecord>(value ?: return ArrayList<IpRecord>(), type) ?: ArrayList<IpRecord>()
        }

        @JvmStatic
        @TypeConverter
        fun ipRecordsToString(list: List<IpRecord>?): String {
            return Gson().toJson(list ?: return "") ?: ""
        }

        @JvmStatic
        @TypeConverter
        fun stringToStringList(value: String?): List<String> {
            // Same TypeToken approach as for IpRecord lists, here with String elements.
            val type: Type = object : TypeToken<List<String>?>() {}.type
            return GsonUtils.parseList<String>(value ?: return ArrayList(), type) ?: ArrayList()
        }

        @JvmStatic
        @TypeConverter
        fun stringListToString(list: List<String>?): String {
            return Gson().toJson(list ?: return "") ?: ""
        }
    }
}
