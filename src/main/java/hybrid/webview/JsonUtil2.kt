/*
 * Offers static JSON helpers: one turns a JSONObject into text, the other copies an object's
 * top-level entries and adds one extra key.
 */
package hybrid.webview

import org.json.JSONObject

class JsonUtil2 {
    companion object {
        /**
         * JSONObject 转 String
         */
        @JvmStatic
        fun toJsonString(json: JSONObject?): String? {
            return json?.toString()
        }

        /**
         * 复制 JSONObject 并附加额外 key
         */
        @JvmStatic
        fun mergeExtras(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            // Any exception thrown inside makes the result null, never a partially filled object.
            return runCatching {
                val output = JSONObject()



                // 拷贝原始字段
                src?.let {
                    // With a null src, the output holds only the extra entry.
                    src.keys()?.run {
                        forEach { key ->
                            output.put(key, it.opt(key))
                        }
                    }
                }

                // 附加额外字段
                output.put(extras.first, extras.second)

                output
            }.getOrNull()
        }
    }
}
