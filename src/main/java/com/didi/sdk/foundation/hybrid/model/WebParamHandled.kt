/*
 * Gson fills the two private lists from remove_keys and add_keys. Either list stays null when the
 * JSON lacks it, and the getters return the lists unchanged.
 */
package com.didi.sdk.foundation.hybrid.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the H5 params config: the parameters to blank or drop, and those to add
 * ("lat", "lng").
 */
class WebParamHandled {
    @SerializedName("remove_keys")
    private val remove: List<String>? = null

    @SerializedName("add_keys")
    private val add: List<String>? = null

    fun removeKeys(): List<String>? = remove

    fun addKeys(): List<String>? = add
}
