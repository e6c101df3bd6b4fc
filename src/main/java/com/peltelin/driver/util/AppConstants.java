/*
 * Holds string keys and int values shared across the app as one set of named constants. Fields in
 * an interface are implicitly public static final, so each is a compile-time constant. The
 * compiler can copy such a value into the code that reads it, so changing one here needs those
 * readers recompiled.
 */
package com.peltelin.driver.util;

public interface AppConstants {
    int activeFlag = 1;
    String actionGetPayment = "ACTION_GET_PAYMENT";
    String actionRunningOrderResult = "action_running_order_result";
    String apiUrl = "api_url";
    String apiV2OtherUrl = "api_v2_other_url";
    String apiV2Url = "api_v2_url";
    String emptyString = "";
    String extraBundleKey = "extra_bundle_key";
    String extraParams = "extra_params";
    String feeDetailUrl = "fee_detail_url";
    int maxItemCount = 10;
    String msgActionAnnounce = "msg_action_announce";
    String msgExtraProtobufBytes = "msg_extra_protobuf_bytes";
    String msgPay = "msg_pay";
    String paramCollectInfo = "param_collect_info";
    String paramRunningOrderResult = "param_running_order_result";
    String paramsEndChargeResponse = "params_end_charge_response";
    String paramsGopickNewOrder = "params_gopick_new_order";
    String paramsMsg = "params_msg";
    String paramsNewOrder = "params_new_order";
    String paramsOid = "params_oid";
    String paramsOids = "params_oids";
    String paramsOrderType = "params_order_type";
    String paramsPayStatus = "params_pay_status";
    String paramsPayTypeTxt = "params_pay_type_txt";
    String paramsScene = "params_scene";
    String paramsTravelId = "params_travel_id";
    String paramsTts = "params_tts";
    String passportUrl = "passport_url";
    String pushIp = "push_ip";
    String pushPort = "push_port";
    int rawCode100 = 100;
    int rawCode1 = 1;
    int rawCode258 = 258;
    int rawCode260 = 260;
    int rawCode276 = 276;
    int rawCode280 = 280;
    int rawCode283 = 283;
    int rawCode312 = 312;
    int rawCode313 = 313;
    int rawCode450 = 450;
    int retryLimit = 3;
    String servStandardUrl = "serv_standard_url";
    String showDialogCard = "show_dialog_card";
    /**
     * Equals -1, the value that StatisticsLogger.logOrderInfoImClick treats as having no order
     * status, so it leaves order_status out of the event.
     */
    int unsetOrderStatus = -1;
    String udacheDevFile = "udache_dev.txt";
    int zeroValue = 0;
}
