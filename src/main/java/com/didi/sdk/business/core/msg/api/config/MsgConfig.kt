/*
 * Caches one PagerInfo per tab type in a single shared instance, taking the map's own lock so
 * saves and loads from different threads don't interleave.
 */
package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.business.core.msg.api.model.PagerInfo

/**
 * Keeps the first page of each message tab in memory, so a failed refresh can show the last good
 * page.
 */
class MsgConfig private constructor() {
    private val pages = HashMap<Int, PagerInfo?>()

    companion object {
        private val INSTANCE = MsgConfig()

        @JvmStatic
        fun getInstance(): MsgConfig = INSTANCE
    }

    fun saveInfo(tabType: Int, info: PagerInfo?) {
        synchronized(pages) { pages[tabType] = info }
    }

    /**
     * Returns null both for a tab that was never saved and for one that was saved as null.
     */
    fun loadInfo(tabType: Int): PagerInfo? = synchronized(pages) { pages[tabType] }
}
