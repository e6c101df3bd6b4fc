/*
 * Compares JSON payloads with fastjson, so a reordered but equal text counts as unchanged.
 */
package com.didi.sdk.business.core.home.util

import com.alibaba.fastjson.JSON

/** Compares two JSON texts by value (key order aside); texts that don't parse are the same only when equal. */
object FastJsonComparator {
    @JvmStatic
    fun isSame(json1: String?, json2: String?): Boolean {
        if (json1 == json2) return true
        // For example {"a":1,"b":2} and {"b":2,"a":1} parse to equal maps and give true.
        return try {
            JSON.parse(json1) == JSON.parse(json2)
        } catch (e: RuntimeException) {
            false
        }
    }
}
