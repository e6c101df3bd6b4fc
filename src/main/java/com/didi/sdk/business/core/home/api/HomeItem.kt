package com.didi.sdk.business.core.home.api

/** An item of the home list: its card type and the data the card binds. */
interface HomeItem {
    open class ItemData(val type: Int, val data: Any?)
}
