/*
 * Writes the selected destination level's title into the "hh_modesettings" key-value storage, and
 * each call overwrites the last title under the same key.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.KvStorage

/** Keeps the title of the destination level the driver selected. */
object SelectionStore {
    private const val KEY_TITLE = "dest_level_title"

    @JvmStatic
    fun saveTitle(title: String?) {
        KvStorage.getInstance().getStorage("hh_modesettings").putString(KEY_TITLE, title)
    }
}
