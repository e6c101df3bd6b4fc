/*
 * Writes the reverse-geocoded city fields to the KvStorage store city_id_info and pushes the city
 * id to LocService. getCityCode reads the stored code back.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.LocService

/**
 * 保存反解出的城市信息; the city id also becomes LocService's city id.
 */
class CityIdUtil private constructor() {

    companion object {
        const val STORAGE_NAME = "city_id_info"
        private val instance = CityIdUtil()

        @JvmStatic
        fun getInstance(): CityIdUtil = instance
    }

    fun save(province: String?, cityId: String, cityCode: String?, district: String?, address: String?, poiId: String?) {
        // Null optional fields are stored as empty strings, so a later read cannot tell a missing
        // field from a blank one.
        val storage = KvStorage.getInstance().getStorage(STORAGE_NAME)
        storage.putString("city_id", cityId)
        storage.putString("city_code", cityCode ?: "")
        storage.putString("province", province ?: "")
        storage.putString("district", district ?: "")
        storage.putString("address", address ?: "")
        storage.putString("poi_id", poiId ?: "")
        // LocService is updated after the store is written.
        LocService.getInstance().setCityId(cityId)
    }

    /**
     * Returns an empty string when nothing has been saved yet.
     */
    fun getCityCode(): String = KvStorage.getInstance().getStorage(STORAGE_NAME).getString("city_code", "")
}
