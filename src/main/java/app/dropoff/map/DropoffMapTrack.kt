/*
 * Reports analytics events for a dropoff map page and its suggestion tips bar through
 * Omega.trackEvent. Each method builds a fresh parameter map and sends it once, with no shared
 * state and no required call order. The passenger id always comes from
 * poiSelectParam.getUserInfoCallback?.uid. A null string argument is sent as an empty string, so
 * every key the event lists is present, except page_id in the tips bar events.
 */
package app.dropoff.map

import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam

class DropoffMapTrack {
    companion object {
        /**
         * Candidate values for the dropoffMapPageType argument below. No method checks the Int it
         * receives against these values.
         */
        val DROPOFF_MAP_PAGE_TYPE_DRAG: Int = 3
        val DROPOFF_MAP_PAGE_TYPE_POINT: Int = 2

        /**
         * The page-enter event carries only the passenger id.
         */
        fun trackPageEnter(poiSelectParam: PoiSelectParam<*, *>) {
            Omega.trackEvent(
                "map_wyc_select_dropoff_map_page_en",
                hashMapOf("passenger_id" to (poiSelectParam.getUserInfoCallback?.uid ?: ""))
            )
        }

        /**
         * dropoffMapPageType and clickType are sent as raw Ints. The nullable POI and search
         * fields become "" so the key set stays fixed.
         */
        fun trackPoiClick(
            poiSelectParam: PoiSelectParam<*, *>,
            dropoffMapPageType: Int,
            clickType: Int,
            poiId: String?,
            poiName: String?,
            query: String?,
            searchId: String?
        ) {
            Omega.trackEvent(
                "map_wyc_select_dropoff_map_page_poi_ck",
                hashMapOf(
                    "passenger_id" to (poiSelectParam.getUserInfoCallback?.uid ?: ""),
                    "dropoff_map_page_type" to dropoffMapPageType,
                    "click_type" to clickType,
                    "poi_id" to (poiId ?: ""),
                    "poi_name" to (poiName ?: ""),
                    "query" to (query ?: ""),
                    "searchid" to (searchId ?: "")
                )
            )
        }

        /**
         * dropoffId and dropoffName are non-null and go out unchanged, unlike the nullable POI
         * fields.
         */
        fun trackDropoffConfirm(
            poiSelectParam: PoiSelectParam<*, *>,
            dropoffMapPageType: Int,
            poiId: String?,
            poiName: String?,
            dropoffId: String,
            dropoffName: String,
            searchId: String?
        ) {
            Omega.trackEvent(
                "map_wyc_select_dropoff_map_page_dropoff_confirm_ck",
                hashMapOf(
                    "passenger_id" to (poiSelectParam.getUserInfoCallback?.uid ?: ""),
                    "dropoff_map_page_type" to dropoffMapPageType,
                    "poi_id" to (poiId ?: ""),
                    "poi_name" to (poiName ?: ""),
                    "dropoff_id" to dropoffId,
                    "dropoff_name" to dropoffName,
                    "searchid" to (searchId ?: "")
                )
            )
        }

        /**
         * This is the only event here that also reports poiSelectParam.callerId. currentCardOptNum
         * is a String, not a number.
         */
        fun trackDropoffMove(
            poiSelectParam: PoiSelectParam<*, *>,
            pinCurrentDropoffId: String?,
            pinCurrentDropoffName: String?,
            currentCardOptNum: String?,
            moveReason: String?,
            absorbType: String?,
            searchId: String?
        ) {
            Omega.trackEvent(
                "map_wyc_select_dropoff_map_page_dropoff_move_ck",
                hashMapOf(
                    "passenger_id" to (poiSelectParam.getUserInfoCallback?.uid ?: ""),
                    "caller_id" to (poiSelectParam.callerId ?: ""),
                    "pin_current_dropoff_id" to (pinCurrentDropoffId ?: ""),
                    "pin_current_dropoff_name" to (pinCurrentDropoffName ?: ""),
                    "current_card_opt_num" to (currentCardOptNum ?: ""),
                    "move_reason" to (moveReason ?: ""),
                    "absorb_type" to (absorbType ?: ""),
                    "searchid" to (searchId ?: "")
                )
            )
        }

        fun trackSugTipsBar(poiSelectParam: PoiSelectParam<*, *>, searchId: String?) {
            Omega.trackEvent(
                "map_wyc_sug_tipsbar_ck",
                HashMap<String, Any>().apply {
                    // page_id is only reported for pickup, destination and waypoint pages
                    when (poiSelectParam.addressType) {
                        1 -> {
                            put("page_id", "indvpickup")
                        }

                        2 -> {
                            put("page_id", "indvdestination")
                        }

                        5 -> {
                            put("page_id", "waypoint")
                        }
                    }
                    put("entrance_page_id", poiSelectParam.entrancePageId ?: "")
                    // The user id goes under the key passager_id in both tips bar events, unlike
                    // the passenger_id key used by the other events.
                    put("passager_id", poiSelectParam.getUserInfoCallback?.uid ?: "")
                    put("searchid", searchId ?: "")
                }
            )
        }

        /**
         * This event has the same page_id mapping and key set as trackSugTipsBar, plus the search
         * button flag.
         */
        fun trackSugTipsBarSwitch(
            poiSelectParam: PoiSelectParam<*, *>,
            searchId: String?,
            hasSearchButton: Boolean
        ) {
            Omega.trackEvent(
                "map_wyc_sug_tipsbar_sw",
                HashMap<String, Any>().apply {
                    // page_id is only reported for pickup, destination and waypoint pages
                    when (poiSelectParam.addressType) {
                        1 -> {
                            put("page_id", "indvpickup")
                        }

                        2 -> {
                            put("page_id", "indvdestination")
                        }

                        5 -> {
                            put("page_id", "waypoint")
                        }
                    }
                    put("entrance_page_id", poiSelectParam.entrancePageId ?: "")
                    put("passager_id", poiSelectParam.getUserInfoCallback?.uid ?: "")
                    // The Boolean is encoded as the Int 1 or 0, not as true or false.
                    put("is_have_search_button", if (hasSearchButton) 1 else 0)
                    put("searchid", searchId ?: "")
                }
            )
        }

        /**
         * poiSelectParam is nullable only here. A null argument yields an empty passenger id
         * instead of a failure.
         */
        fun trackPageDuration(poiSelectParam: PoiSelectParam<*, *>?, totalDuration: Long) {
            val passengerId = poiSelectParam?.getUserInfoCallback?.uid ?: ""
            Omega.trackEvent(
                "map_wyc_select_dropoff_map_page_ex",
                HashMap<String, Any>().apply {
                    put("passenger_id", passengerId)
                    // Dividing by the Float 1000f keeps fractions, so a totalDuration of 2500
                    // reports 2.5 rather than the truncated 2 that Long division would give.
                    put("pub_page_duration", totalDuration / 1000f)
                }
            )
        }
    }
}
