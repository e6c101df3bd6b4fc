/*
 * Reports user actions on the pickup address selection and pickup confirmation pages as Omega
 * analytics events. Each method builds a fresh HashMap of event properties and sends it through a
 * single Omega.trackEvent call under a fixed event name. Every method that takes a PoiSelectParam
 * returns silently when it is null, so no event is sent without it, and attaches its entrance page
 * id and caller id. Most events also set page_id to indvpickup for the selection page or
 * pickupconfirm for the confirmation page.
 */
package com.sdk.address.util;

import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiExtendInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

import tags.PoiTagUtils;

public class PoiSelectorTracker {
    public static final String TRACKER_NAME = "PoiSelectorAddressTrack";

    /**
     * Records a tap on a recommendation row. POI fields are added only when data has base info, so
     * a null or bare POI still sends the event with just page, rank and timing fields; drawTime is
     * reported as choose_time and srctag is fixed to ud_recent.
     */
    public static void trackRecommendChoose(PoiSelectParam param, int rank, long drawTime, RpcPoi data) {
        if (param == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        if (data != null && data.hasBaseInfo()) {
            params.put("display_name", data.base_info.displayname);
            params.put("display_address", data.base_info.address);
            params.put("poi_id", data.base_info.poi_id);
            params.put("poi_lat", data.base_info.lat);
            params.put("poi_lng", data.base_info.lng);
            // searchId sits on the RpcPoi itself rather than its base info, but is still only sent
            // inside the base-info check.
            params.put("searchid", data.searchId);
        }
        params.put("rank", rank);
        params.put("choose_time", drawTime);
        params.put("srctag", "ud_recent");
        params.put("page_id", "indvpickup");
        Omega.trackEvent("didisix_indvpickup_fromrecomlst_ck", params);
    }

    /**
     * Records a tap on a suggestion row; suggestType and suggestSubType are reported as rank and
     * rank_sub, and srctag is fixed to autocomplete.
     */
    public static void trackSuggestionChoose(PoiSelectParam param, int suggestType, int suggestSubType, long drawTime, String query, RpcPoi data) {
        if (param == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        if (data != null && data.hasBaseInfo()) {
            params.put("display_name", data.base_info.displayname);
            params.put("display_address", data.base_info.address);
            params.put("poi_id", data.base_info.poi_id);
            params.put("poi_lat", data.base_info.lat);
            params.put("poi_lng", data.base_info.lng);
            params.put("searchid", data.searchId);
        }
        // TextUtils.isEmpty treats null and "" alike, so a null query is sent as "" and the map
        // never holds a null query here.
        params.put("query", TextUtils.isEmpty(query) ? "" : query);
        params.put("rank", suggestType);
        params.put("rank_sub", suggestSubType);
        params.put("srctag", "autocomplete");
        params.put("choose_time", drawTime);
        // Tag and extend fields live behind the base info, so it is checked again; only the first
        // tag's name is sent, and is_dropoff_confirm appears only when extend info exists.
        if (data != null && data.hasBaseInfo()) {
            if (!PoiTagUtils.isEmpty(data.base_info.poi_tag)) {
                params.put("tag_name", data.base_info.poi_tag.get(0).name);
            }

            RpcPoiExtendInfo rpcPoiExtendInfo = data.extend_info;
            if (rpcPoiExtendInfo != null){
                params.put("is_dropoff_confirm", data.extend_info.enableEnterConfirmDropOffPage);
            }
        }
        params.put("page_id", "indvpickup");
        Omega.trackEvent("didisix_indvpickup_fromsuglst_ck", params);
    }

    /**
     * Records a switch in the city picker; city id and name are left out entirely when currentCity
     * is null.
     */
    public static void trackCitySwitch(PoiSelectParam selectParam, RpcCity currentCity) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", selectParam.entrancePageId);
        params.put("caller_id", selectParam.callerId);

        if (currentCity != null) {
            params.put("city_id", currentCity.cityId);
            params.put("city_name", currentCity.name);
        }
        params.put("page_id", "indvpickup");
        Omega.trackEvent("didisix_indvpickup_fromswtcity_ck", params);
    }

    /**
     * Unlike the clear events, query and searchId go in unchanged, so nulls are stored as null
     * values, which HashMap accepts.
     */
    public static void trackQueryInput(PoiSelectParam param, String query, String searchId) {
        if (param == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("query", query);
        params.put("searchid", searchId);
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        Omega.trackEvent("didisix_indvpickup_fromqryinput_ck", params);
    }

    public static void trackCancel(PoiSelectParam param) {
        if (param == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("caller_id", param.callerId);
        params.put("entrance_page_id", param.entrancePageId);
        Omega.trackEvent("didisix_indvpickup_fromcancel_ck", params);
    }

    /**
     * The query is normalised the same way as in trackSuggestionChoose, so null becomes "".
     */
    public static void trackClearQuery(PoiSelectParam param, String query) {
        if (param == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        params.put("page_id", "indvpickup");
        params.put("query", TextUtils.isEmpty(query) ? "" : query);
        Omega.trackEvent("didisix_indvpickup_fromclear_ck", params);
    }

    /**
     * The chosen city is reported under display_name, and the query is passed through even when
     * null.
     */
    public static void trackListCityChoose(PoiSelectParam param, String city, String query) {
        if (param == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("display_name", city);
        params.put("query", query);
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        Omega.trackEvent("didisix_indvpickup_fromlistcity_ck", params);
    }

    public static void trackCityQuery(PoiSelectParam param, String query) {
        if (param == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("query", query);
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        Omega.trackEvent("didisix_indvpickup_fromqrycity_ck", params);
    }

    /**
     * Records choosing the company address; display_name is the fixed label company rather than
     * the POI's own name, and address and coordinates are added only when data is not null.
     */
    public static void trackSetCompanyAddress(PoiSelectParam param, RpcCommonPoi data) {
        if (param == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        params.put("display_name", "company");
        if (data != null) {
            params.put("display_address", data.address);
            params.put("poi_id", data.poi_id);
            params.put("poi_lng", data.longitude);
            params.put("poi_lat", data.latitude);
        }
        params.put("page_id", "indvpickup");
        Omega.trackEvent("didisix_destconfirm_towkaddr_ck", params);
    }

    /**
     * Mirrors trackSetCompanyAddress except for the home label and event name, so changes to the
     * properties should be applied to both.
     */
    public static void trackSetHomeAddress(PoiSelectParam param, RpcCommonPoi data) {
        if (param == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        params.put("display_name", "home");
        if (data != null) {
            params.put("display_address", data.address);
            params.put("poi_id", data.poi_id);
            params.put("poi_lng", data.longitude);
            params.put("poi_lat", data.latitude);
        }
        params.put("page_id", "indvpickup");
        Omega.trackEvent("didisix_destconfirm_tohmaddr_ck", params);
    }

    /**
     * Sends only page, entrance and caller fields for the back action on the selection page.
     */
    public static void trackBack(PoiSelectParam param) {
        if (param == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        Omega.trackEvent("map_indvpickup_back_ck", params);
    }

    /**
     * isMap selects page_type map or list; trackCitySwitchConfirm and trackConfirmInput use the
     * same mapping.
     */
    public static void trackConfirmBack(boolean isMap, PoiSelectParam param) {
        if (param == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", param.entrancePageId);
        params.put("caller_id", param.callerId);
        params.put("page_type", isMap ? "map" : "list");

        Omega.trackEvent("didisix_pickupconfirm_back_ck", params);
    }

    /**
     * City id and name are added only when currentCity is not null, before the page fields.
     */
    public static void trackCitySwitchConfirm(boolean isMap, PoiSelectParam selectParam, RpcCity currentCity) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        if (currentCity != null) {
            params.put("city_id", currentCity.cityId);
            params.put("city_name", currentCity.name);
        }
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", selectParam.entrancePageId);
        params.put("caller_id", selectParam.callerId);
        params.put("page_type", isMap ? "map" : "list");
        Omega.trackEvent("didisix_pickupconfirm_swtcity_ck", params);
    }

    /**
     * Sends only the page fields and page_type for a tap on the confirmation page's input.
     */
    public static void trackConfirmInput(boolean isMap, PoiSelectParam selectParam, RpcPoi data) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", selectParam.entrancePageId);
        params.put("caller_id", selectParam.callerId);
        params.put("page_type", isMap ? "map" : "list");

        Omega.trackEvent("didisix_pickupconfirm_input_ck", params);
    }

    /**
     * Carries the confirmation page context along with the entrance and caller ids.
     */
    public static void trackBubbleReset(PoiSelectParam selectParam) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", selectParam.entrancePageId);
        params.put("caller_id", selectParam.callerId);
        Omega.trackEvent("kf_bubble_confirm_reset_ck", params);
    }

    /**
     * Sends an empty property map, so the popup event carries no page, entrance or caller context.
     */
    public static void trackBubbleResetPopup() {
        Map<String, Object> params = new HashMap<>();
        Omega.trackEvent("kf_bubble_confirm_reset_pop_sw", params);
    }

    /**
     * Also sends an empty property map and needs no parameters.
     */
    public static void trackResetTipCancel() {
        Omega.trackEvent("map_resetbuttontip_cancle_click_ck", new HashMap<String, Object>());
    }

    /**
     * Records leaving the confirmation page without a page_id; each coordinate pair is sent only
     * when its POI has base info, so the event may carry neither, one or both pairs.
     */
    public static void trackConfirmQuit(PoiSelectParam selectParam, RpcPoi startPoi, RpcPoi endPoi) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", selectParam.entrancePageId);
        params.put("caller_id", selectParam.callerId);
        if (startPoi != null && startPoi.hasBaseInfo()) {
            params.put("from_lat", startPoi.base_info.lat);
            params.put("from_lng", startPoi.base_info.lng);
        }
        if (endPoi != null && endPoi.hasBaseInfo()) {
            params.put("to_lat", endPoi.base_info.lat);
            params.put("to_lng", endPoi.base_info.lng);
        }
        Omega.trackEvent("didisix_pickupconfirm_quit", params);
    }

    /**
     * dragEvent and dragDetail are passed through as move_reason and adsorb_type even when null.
     * Pickup fields include srctag as choose_f_srctag, while destination fields carry only name
     * and coordinates, each set only when that POI has base info.
     */
    public static void trackConfirmSubmit(PoiSelectParam selectParam, RpcPoi pickupPoi, RpcPoi destinationPoi, String dragEvent, String dragDetail) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", selectParam.entrancePageId);
        params.put("caller_id", selectParam.callerId);

        params.put("move_reason", dragEvent);
        params.put("adsorb_type", dragDetail);

        if (pickupPoi != null && pickupPoi.hasBaseInfo()) {
            params.put("from_addr", pickupPoi.base_info.displayname);
            params.put("from_lat", pickupPoi.base_info.lat);
            params.put("from_lng", pickupPoi.base_info.lng);
            params.put("choose_f_srctag", pickupPoi.base_info.srctag);
        }

        if (destinationPoi != null && destinationPoi.hasBaseInfo()) {
            params.put("to_addr", destinationPoi.base_info.displayname);
            params.put("to_lat", destinationPoi.base_info.lat);
            params.put("to_lng", destinationPoi.base_info.lng);
        }

        Omega.trackEvent("didisix_pickupconfirm_submit_ck", params);
    }

    /**
     * Sends only the page, entrance and caller fields for a cancel on the confirmation page.
     */
    public static void trackConfirmCancel(PoiSelectParam selectParam) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", selectParam.entrancePageId);
        params.put("caller_id", selectParam.callerId);

        Omega.trackEvent("didisix_pickupconfirm_fromcancel_ck", params);
    }

    /**
     * Normalises a null or empty query to "", the same as trackClearQuery on the selection page.
     */
    public static void trackConfirmClear(PoiSelectParam selectParam, String query) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("query", TextUtils.isEmpty(query) ? "" : query);
        params.put("entrance_page_id", selectParam.entrancePageId);
        params.put("caller_id", selectParam.callerId);

        Omega.trackEvent("didisix_pickupconfirm_fromclear_ck", params);
    }

    /**
     * Unlike the other confirmation page events, no page_id property is set, only entrance and
     * caller ids.
     */
    public static void trackConfirmSwitch(PoiSelectParam selectParam) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", selectParam.entrancePageId);
        params.put("caller_id", selectParam.callerId);
        Omega.trackEvent("didisix_pickupconfirm_sw", params);
    }
}
