/*
 * Reads business settings out of a string-keyed cache that the subclass passes in. Most getters
 * read one key as it stands. Interval getters turn a stored count of seconds into milliseconds,
 * some with a default. getConfig falls back to a nested "https_url" JSON object when the top-level
 * key gives an empty value.
 */
package com.didi.sdk.business.config

import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.reflect.TypeToken

abstract class BizServerConfig(cache: BizServerConfigCache) : AbsBizServerConfig(cache) {
    /**
     * Returns the top-level string when it is non-empty; otherwise it looks the key up inside the
     * "https_url" object and returns the member only if it is a JSON string, so a number, object,
     * array or missing member gives null.
     */
    override fun getConfig(key: String): String? {
        val config = cache.getString(key)
        if (!TextUtil.isEmpty(config)) {
            return config
        }
        val httpsUrl = cache.getJsonObject("https_url")
        return httpsUrl?.get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.takeIf { it.isString }?.asString
    }

    override fun getEmergencyContactSettingUrl(): String? {
        return cache.getString("emergency_contact_setting_url")
    }

    override fun getWechatId(): String? {
        return cache.getString("wechat_id")
    }

    override fun getServiceNumber(): String? {
        return cache.getString("service_number")
    }

    override fun getServiceLink(): String? {
        return cache.getString("service_link")
    }

    override fun <T> getAboutInfo(): List<T>? {
        // T is erased at run time, and Gson refuses a type variable, so the list is read as List<Any>.
        val listType = object : TypeToken<List<Any>>() {
        }.type
        // The cast is unchecked, so the elements keep whatever type the cache produced for
        // List<Any>, whatever T the caller names.
        return cache.getObject("about_info", listType) as List<T>?
    }

    override fun getVirtualBizType(): Int {
        return cache.getInt("virtual_biz_type")
    }

    override fun getCardGradientStarColor(): String? {
        return cache.getString("card_gradient_star_color")
    }

    override fun getCardGradientEndColor(): String? {
        return cache.getString("card_gradient_end_color")
    }

    override fun isHiddenChangePasswordEntrance(): Boolean {
        // True only when the stored int equals 1; any other value, such as 0 or 2, keeps the
        // entrance visible.
        return cache.getInt("hidden_changepassword_entrance") == BizServerConfig.Companion.HIDDEN_CHANGE_PASSWORD_ENTRANCE
    }

    override fun getDefaultPollingDelay(): Long {
        // Not read from the cache: 3 s × 1000 gives a fixed 3000 ms.
        return BizServerConfig.DEFAULT_LOC_UPLOAD_INTERVAL * 1000
    }

    override fun isListenCheckEnabled(): Boolean {
        // The fallback passed is NEW_STATE_DETECT (1), so the check is on unless the cache yields
        // a different int.
        return cache.getIntValue("listen_check_v2", BizServerConfig.Companion.NEW_STATE_DETECT) == BizServerConfig.Companion.NEW_STATE_DETECT
    }

    override fun getVoiceEvidenceConf(): String? {
        return cache.getString("voice_evidence_conf")
    }

    override fun getPollingCheckConfig(): Long {
        // Seconds are turned into milliseconds: the 1800 s default gives 1,800,000 ms, and a
        // stored 60 gives 60,000 ms.
        return cache.getLongValue(
            "polling_check_config",
            BizServerConfig.Companion.REFRESH_INTERVAL
        ) * 1000
    }

    override fun getPollingCheckOrderStatusInterval(): Long {
        // With the 60 s default this returns 60,000 ms.
        return cache.getLongValue(
            "polling_check_order_status",
            BizServerConfig.Companion.DEFAULT_CHECK_ORDER_STATUS_TIME
        ) * 1000
    }

    override fun getPersonalDataRuleUrl(): String? {
        return cache.getString("personal_data_rule_url")
    }

    override fun getPersonalDataUrl(): String? {
        return cache.getString("personal_data_url")
    }

    override fun getPersonalShareUrl(): String? {
        return cache.getString("personal_share_url")
    }

    override fun getDriverInfoUrl(): String? {
        return cache.getString("driver_info_url")
    }

    override fun getPersonMsgUrl(): String? {
        return cache.getString("person_msg_url")
    }

    override fun getPayaccountCancellationUrl(): String? {
        return cache.getString("payaccount_cancellation_url")
    }

    override fun getAccountCancellationUrl(): String? {
        return cache.getString("account_cancellation_url")
    }

    override fun getChangePhoneAlertContent(): String? {
        return cache.getString("change_phone_alert_content")
    }

    override fun getAboutUsContactBrandUrl(): String? {
        return cache.getString("about_us_contact_brand_url")
    }

    override fun getAboutUsIcpRecordNumberUrl(): String? {
        return cache.getString("about_us_icp_record_number_url")
    }

    override fun getAboutUsIcpRecordNumber(): String? {
        return cache.getString("about_us_icp_record_number")
    }

    override fun getAboutUsPublicSecurityRecordNumber(): String? {
        return cache.getString("about_us_public_security_record_number")
    }

    override fun getThermodynamicChartPollingInterval(): Long {
        // The int is widened to Long before the multiplication, so the product is computed in
        // Long: a stored 5 gives 5000 ms.
        return cache.getInt("thermodynamic_chart_polling").toLong() * 1000
    }

    /**
     * Defaults and sentinel values for the getters above; the interval defaults are in seconds.
     */
    companion object {
        private const val NEW_STATE_DETECT = 1

        /**
         * 司机订单状态轮询时间，默认60S
         */
        private const val DEFAULT_CHECK_ORDER_STATUS_TIME = 60L // default: 60s

        /**
         * 配置轮询的刷新时间间隔，单位：秒
         */
        private const val REFRESH_INTERVAL = 1800L // default: 30min

        /**
         * 默认轮询时间间隔，单位秒
         */
        private const val DEFAULT_LOC_UPLOAD_INTERVAL = 3L
        private const val HIDDEN_CHANGE_PASSWORD_ENTRANCE = 1 // 隐藏密码安全入口
    }
}
