package com.didi.sdk.business.core.home.api

/** The home list as the home page fills it; the card types it shows (message types 3, 5 and 6 take the normal message card). */
interface HomeListApi {
    fun setItems(items: List<ItemData>)

    /** A [HomeItem] placed in the list. */
    class ItemData(type: Int, data: Any?) : HomeItem.ItemData(type, data)

    companion object {
        const val TYPE_BANNER = 11
        const val TYPE_WEAK_MSG = 20
        const val TYPE_PRIVILEGE = 21
    }
}
