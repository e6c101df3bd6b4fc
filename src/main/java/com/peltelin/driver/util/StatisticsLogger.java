/*
 * Sends analytics events for the driver app through the Tracker singleton, with one static method
 * per event. Most methods build a fresh HashMap of named parameters, prepend eventPrefix to a
 * fixed event suffix and call trackEventWithParams. Events without parameters go through
 * trackEvent instead. Some methods fill parameters from live order state: the d2p icon and invite
 * events read the current order's status via getOrderPageName, and the serial-order card events
 * read the order id via getCurrentOrderInfo. The class keeps no state of its own, so its methods
 * can be called in any order.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.Tracker;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.order_serving.OrderServingClient;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import java.util.HashMap;
import java.util.Map;

public final class StatisticsLogger {
    /**
     * Prefixed to every event name built in this class except in reportPrivacyKf and the
     * three-argument reportCommonServiceResult, which pass full literal names; for example,
     * "launch_sw" is sent as "hh_launch_sw".
     */
    public static final String eventPrefix = "hh_";

    public static void logLaunchShow() {
        Tracker.getInstance().trackEvent(eventPrefix + "launch_sw");
    }

    public static void logMainContainerLoadSuccess() {
        Tracker.getInstance().trackEvent(eventPrefix + "main_container_load_success_sw");
    }

    /**
     * Delegates with a null extra map, so the event carries only the "page" key.
     */
    public static void reportPageShow(String pageType) {
        logDriverPageShow(pageType, null);
    }

    public static void logDriverPageShow(String pageType, Map<String, Object> extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageType);
        // extra is merged after "page" is set, so an extra entry keyed "page" replaces pageType.
        // With pageType "home" and extra {page=x}, the event sends page=x. A null extra sends only
        // the page key.
        if (extra != null) {
            params.putAll(extra);
        }
        Tracker.getInstance().trackEventWithParams(eventPrefix + "dri_pg_sw", params);
    }

    public static void logSidebarSettingClick() {
        Tracker.getInstance().trackEvent(eventPrefix + "sidebar_setting_ck");
    }

    public static void logHomeMsgClick() {
        Tracker.getInstance().trackEvent(eventPrefix + "home_msg_ck");
    }

    public static void logSidebarPhoneClick() {
        Tracker.getInstance().trackEvent(eventPrefix + "sidebar_phone_ck");
    }

    public static void logHomePersonalClick() {
        Tracker.getInstance().trackEvent(eventPrefix + "home_personal_ck");
    }

    public static void logSidebarItemClick(final String item_id) {
        // Each parameterized method allocates its own map on every call, so no parameter map is
        // shared between events or between threads through this class.
        Map<String, Object> params = new HashMap<>();
        params.put("item_id", item_id);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "sidebar_item_ck", params);
    }

    public static void logSecClick() {
        Tracker.getInstance().trackEvent(eventPrefix + "sec_ck");
    }

    public static void logHomeScanIconShow() {
        Tracker.getInstance().trackEvent(eventPrefix + "home_scan_icon_sw");
    }

    public static void logHomeScanIconClick() {
        Tracker.getInstance().trackEvent(eventPrefix + "home_scan_icon_ck");
    }

    public static void logHomeHotmapShow() {
        Tracker.getInstance().trackEvent(eventPrefix + "home_hotmap_sw");
    }

    public static void logHomeHotmapClick() {
        Tracker.getInstance().trackEvent(eventPrefix + "home_hotmap_ck");
    }

    /**
     * content is sent under the key "icon_txt"; the Click variant below uses the same key.
     */
    public static void logHomeIconShow(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("icon_txt", content);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "home_icon_sw", params);
    }

    public static void logHomeIconClick(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("icon_txt", content);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "home_icon_ck", params);
    }

    public static void logHomeRewardCardShow(String activity_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity_id", activity_id);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "home_reward_card_sw", params);
    }

    public static void logHomeRewardItemClick(String activity_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("activity_id", activity_id);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "home_rewarditem_ck", params);
    }

    public static void logMsgCenterTabClick(String tab) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tab", tab);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "msgcenter_tab_ck", params);
    }

    public static void logMsgItemClick(final String page, final String statistics_content) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("statistics_content", statistics_content);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "msg_item_ck", params);
    }

    public static void logMsgItemShow(final String page, final String statistics_content) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("statistics_content", statistics_content);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "msg_item_sw", params);
    }

    public static void logTripStepSlide(final String page, final String slide_id, String oid) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("slide_id", slide_id);
        // oid is sent under the key "order_id".
        params.put("order_id", oid);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "trip_step_sd", params);
    }

    public static void logMktResourceShow(final String page, final Map<String, Object> log_data) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // log_data is merged last, so any of its keys that collide with "page" replace it; the
        // Close and Click variants below follow the same rule.
        if (log_data != null) {
            params.putAll(log_data);
        }
        Tracker.getInstance().trackEventWithParams(eventPrefix + "mkt_resource_sw", params);
    }

    public static void logMktResourceClose(final String page, final Map<String, Object> log_data) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        if (log_data != null) {
            params.putAll(log_data);
        }
        Tracker.getInstance().trackEventWithParams(eventPrefix + "mkt_resource_close", params);
    }

    public static void logMktResourceClick(final String page, final Map<String, Object> log_data) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        if (log_data != null) {
            params.putAll(log_data);
        }
        Tracker.getInstance().trackEventWithParams(eventPrefix + "mkt_resource_ck", params);
    }

    /**
     * The failr_reason argument is sent under the key "failure_reason". log_data is merged last
     * and can replace either resource_name or failure_reason.
     */
    public static void logMktResourceFailShow(final String resourceName, final int failr_reason, final Map<String, Object> log_data) {
        Map<String, Object> params = new HashMap<>();
        params.put("resource_name", resourceName);
        params.put("failure_reason", failr_reason);
        if (log_data != null) {
            params.putAll(log_data);
        }
        Tracker.getInstance().trackEventWithParams(eventPrefix + "mkt_resource_fail_sw", params);
    }

    public static void logD2pIconShow() {
        Map<String, Object> params = new HashMap<>();
        // page comes from getOrderPageName, so it is an empty string when no order is cached or
        // the status is not 1, 2 or 4.
        params.put("page", getOrderPageName());
        Tracker.getInstance().trackEventWithParams(eventPrefix + "d2p_icon_sw", params);
    }

    public static void logD2pIconClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", getOrderPageName());
        Tracker.getInstance().trackEventWithParams(eventPrefix + "d2p_icon_ck", params);
    }

    public static void logD2pAutoPopupShow() {
        // Sends an empty parameter map rather than calling trackEvent; the Click variant below
        // does the same.
        HashMap<String, Object> params = new HashMap<>();
        Tracker.getInstance().trackEventWithParams(eventPrefix + "d2p_auto_popup_sw", params);
    }

    public static void logD2pAutoPopupClick() {
        HashMap<String, Object> params = new HashMap<>();
        Tracker.getInstance().trackEventWithParams(eventPrefix + "d2p_auto_popup_ck", params);
    }

    public static void logD2pQrInvitePopupClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", getOrderPageName());
        Tracker.getInstance().trackEventWithParams(eventPrefix + "d2p_qrinvite_popup_ck", params);
    }

    public static void logSerialOrderCardShow(int pull_type) {
        HashMap<String, Object> params = new HashMap<>();
        // getCurrentOrderInfo is called twice, once for the null test and once to read mOrderId,
        // so OrderServingClient is queried anew each time. With a null result the id falls back to
        // "". If the lookup threw, the placeholder NOrderInfo passes the null test and its
        // mOrderId is sent as it stands.
        params.put("order_id", getCurrentOrderInfo() != null ? getCurrentOrderInfo().mOrderId : "");
        params.put("pull_type", pull_type);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "serial_order_card_sw", params);
    }

    public static void logSerialOrderCardConfirmClick(int pull_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", getCurrentOrderInfo() != null ? getCurrentOrderInfo().mOrderId : "");
        params.put("pull_type", pull_type);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "serial_order_card_confirm_ck", params);
    }

    public static void logSerialOrderCardCancelClick(int pull_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", getCurrentOrderInfo() != null ? getCurrentOrderInfo().mOrderId : "");
        params.put("pull_type", pull_type);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "serial_order_card_cancel_ck", params);
    }

    /**
     * Uses trackEvent with no parameters, so unlike the serial card events above no order id is
     * attached.
     */
    public static void logSerialNextOrderCardSw() {
        Tracker.getInstance().trackEvent(eventPrefix + "serial_order_nextorder_card_sw");
    }

    public static void logSerialNextOrderCardClick() {
        Tracker.getInstance().trackEvent(eventPrefix + "serial_order_nextorder_card_ck");
    }

    public static void logServingRequestResponse(String method, String target, int code) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", method);
        params.put("target", target);
        // code is sent as an int, whereas reportCommonServiceResult sends its code as a String.
        params.put("code", code);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "tech_android_serving_req_resp_ck", params);
    }

    public static void reportCommonServiceResult(String methodName, String code) {
        // Delegates to the three-argument overload with a null map, so only "method" and "code"
        // are sent.
        reportCommonServiceResult(methodName, code, null);
    }

    public static void logBeforeCancelPgRuleClick() {
        Tracker.getInstance().trackEvent(eventPrefix + "before_cancel_pg_rule_ck");
    }

    public static void logBeforeCancelPgButtonClick(boolean is_reward, String bt_text, int is_new_version) {
        Map<String, Object> params = new HashMap<>();
        // The boolean is_reward is sent as 1 or 0, and is_new_version is forwarded unchanged;
        // logBeforeCancelPgShow encodes them the same way.
        params.put("is_reward", is_reward ? 1 : 0);
        params.put("bt_txt", bt_text);
        params.put("is_new_version", is_new_version);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "before_cancel_pg_bt_ck", params);
    }

    public static void logBeforeCancelPgShow(boolean is_reward, int is_new_version) {
        Map<String, Object> params = new HashMap<>();
        params.put("is_reward", is_reward ? 1 : 0);
        params.put("is_new_version", is_new_version);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "before_cancel_pg_sw", params);
    }

    public static void logImClick(String page, String order_id, String travel_id, int order_status) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("order_id", order_id);
        params.put("travel_id", travel_id);
        // order_status is always included here, even when it is -1. logOrderInfoImClick drops it
        // in that case; logPhoneClick below includes it the same way this method does.
        params.put("order_status", order_status);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "im_ck", params);
    }

    public static void logPhoneClick(String page, String order_id, String travel_id, int order_status) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("order_id", order_id);
        params.put("travel_id", travel_id);
        params.put("order_status", order_status);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "phone_ck", params);
    }

    public static void logCancelOrderErrorPopupShow() {
        Tracker.getInstance().trackEvent(eventPrefix + "cancel_order_error_pop_sw");
    }

    public static void logCancelOrderErrorButtonClick(String bt_text) {
        Map<String, Object> params = new HashMap<>();
        params.put("bt_txt", bt_text);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "cancel_order_error_bt_ck", params);
    }

    public static void logCancelOrderQuestionClick() {
        Tracker.getInstance().trackEvent(eventPrefix + "cancel_order_question_ck");
    }

    public static void logCancelOrderErrorTxtClick() {
        Tracker.getInstance().trackEvent(eventPrefix + "cancel_order_error_txt_ck");
    }

    public static void logCancelOrderRuleClick() {
        Tracker.getInstance().trackEvent(eventPrefix + "cancel_order_rule_ck");
    }

    public static void logCancelOrderPgShow(int from, String txt, String sub_txt) {
        Map<String, Object> params = new HashMap<>();
        // from is sent as the int the caller passes, alongside the two text values.
        params.put("from", from);
        params.put("txt", txt);
        params.put("sub_txt", sub_txt);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "cancel_order_pg_sw", params);
    }

    public static void logChangeDestPopupShow(String order_id) {
        Map<String, Object> params = new HashMap<>();
        // The three change-destination events send only order_id and differ only in their event
        // suffix.
        params.put("order_id", order_id);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "trip_changedest_popup_sw", params);
    }

    public static void logChangeDestAgreeClick(String order_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "trip_changedest_popup_agree_ck", params);
    }

    public static void logChangeDestRejectClick(String order_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "trip_changedest_popup_reject_ck", params);
    }

    public static void logPersonalInfoAppRightsShow(String item_name, String bt_text) {
        Map<String, Object> params = new HashMap<>();
        params.put("item_name", item_name);
        params.put("bt_txt", bt_text);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "personal_info_app_rights_sw", params);
    }

    public static void logPersonalInfoAppRightsClick(String item_name, String bt_text) {
        Map<String, Object> params = new HashMap<>();
        params.put("item_name", item_name);
        params.put("bt_txt", bt_text);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "personal_info_app_rights_ck", params);
    }

    public static void logHomePrivacyPopupShow(String title) {
        Map params = new HashMap<>();
        // popup_type is the same fixed label in all three privacy-popup events; only title and the
        // link or button text vary.
        params.put("popup_type", "首次授权申请");
        params.put("title", title);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "home_privacy_popup_sw", params);
    }

    public static void logHomePrivacyPopupLinkClick(String title, String link_txt) {
        Map<String, Object> params = new HashMap<>();
        params.put("popup_type", "首次授权申请");
        params.put("title", title);
        params.put("link_txt", link_txt);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "home_privacy_popup_link_ck", params);
    }

    public static void logHomePrivacyPopupButtonClick(String title, String bt_text) {
        Map<String, Object> params = new HashMap<>();
        params.put("popup_type", "首次授权申请");
        params.put("title", title);
        params.put("bt_txt", bt_text);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "home_privacy_popup_bt_ck", params);
    }

    public static void logHomeOnlineClick(String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "home_online_ck", params);
    }

    public static void logHomeOfflineClick(String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "home_offline_ck", params);
    }

    public static void logHomeDashboardIconClick() {
        Tracker.getInstance().trackEvent(eventPrefix + "home_dashboard_icon_ck");
    }

    public static void logOrderInfoPopupConfirmClick(String title, String order_id) {
        Map<String, Object> params = new HashMap<>();
        // The Confirm, Cancel and Show popup events all send the same two keys, order_id and
        // title.
        params.put("order_id", order_id);
        params.put("title", title);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "order_info_popup_confirm_ck", params);
    }

    public static void logOrderInfoPopupCancelClick(String title, String order_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("title", title);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "order_info_popup_cancel_ck", params);
    }

    public static void logOrderInfoPopupShow(String title, String order_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("title", title);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "order_info_popup_sw", params);
    }

    public static void logOrderInfoImClick(String page, String order_id, String travel_id, int order_status) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("order_id", order_id);
        params.put("travel_id", travel_id);
        // An order_status of -1 means no status, so the key is left out. For example, 4 is sent as
        // order_status=4, while -1 sends no order_status key.
        if (order_status != -1) {
            params.put("order_status", order_status);
        }
        Tracker.getInstance().trackEventWithParams(eventPrefix + "order_info_im_ck", params);
    }

    public static void logOrderInfoCancelClick(String order_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "order_info_cancel_ck", params);
    }

    public static void logPickupMoreButtonClick(String page, String order_id, String travel_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("order_id", order_id);
        params.put("travel_id", travel_id);
        Tracker.getInstance().trackEventWithParams(eventPrefix + "pickup_more_bt_ck", params);
    }

    public static void reportPrivacyKf(String report, String methodName, String val) {
        Map<String, Object> params = new HashMap<>();
        params.put("report", report);
        // methodName is stored under the key "methodStack", and the event name is a literal that
        // does not use eventPrefix.
        params.put("methodStack", methodName);
        params.put("value", val);
        Tracker.getInstance().trackEventWithParams("tech_kf_privacy_report", params);
    }

    public static void reportCommonServiceResult(String methodName, String code, Map<String, Object> map) {
        HashMap<String, Object> customParams = new HashMap<>();
        customParams.put("method", methodName);
        // A code that TextUtil.isEmpty reports as empty is replaced by "-1", so the "code" key is
        // always present. For example, reportCommonServiceResult("x", "") sends code="-1".
        if (TextUtil.isEmpty(code)) {
            code = "-1";
        }
        customParams.put("code", code);
        // map is merged last, so a map entry keyed "method" or "code" replaces the values set
        // above.
        if (map != null) {
            customParams.putAll(map);
        }
        // The event name is a full literal that already begins with "hh_" and is not built from
        // eventPrefix.
        Tracker.getInstance().trackEventWithParams("hh_driver_common_service_request_result_en", customParams);
    }

    // Maps the current order's status to the page name sent with events.
    public static String getOrderPageName() {
        // Statuses 1, 2 and 4 each map to a fixed Chinese label. Any other status, or no current
        // order in OrderCache, yields an empty string, which callers still put into the event's
        // "page" key.
        if (OrderCache.getInstance().getCurrentOrder() != null) {
            int orderStatus = OrderCache.getInstance().getCurrentOrder().getOrderStatus();
            if (orderStatus == 1) {
                return "接驾页";
            }
            if (orderStatus == 2) {
                return "等待乘客页";
            }
            if (orderStatus == 4) {
                return "送驾页";
            }
        }
        return "";
    }

    public static NOrderInfo getCurrentOrderInfo() {
        // This fresh NOrderInfo is returned only when OrderServingClient.getCurrentOrderInfo
        // throws. The stack trace is printed and the exception is not rethrown. A null result from
        // the client is returned as null, which is why the serial-order callers still test for
        // null.
        NOrderInfo orderInfo = new NOrderInfo();
        try {
            orderInfo = OrderServingClient.getCurrentOrderInfo();
            return orderInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return orderInfo;
        }
    }

    /**
     * Interface fields are implicitly public static final, so firstKind and secondKind are
     * compile-time int constants.
     */
    public interface PageKind {
        int firstKind = 1;
        int secondKind = 2;
    }
}
