/*
 * Declares the read side of the server-sent business config: one abstract getter per setting, each
 * implemented by a subclass that reads from the shared cache. Nullable getters let an
 * implementation report a setting as absent. The Boolean, Int and Long getters always return a
 * value, so the implementation supplies its own default for those.
 */
package com.didi.sdk.business.config

/**
 * 服务端下发的业务配置：各项配置的读取接口，值来自 [cache]。
 */
abstract class AbsBizServerConfig(protected val cache: BizServerConfigCache) {
    /**
     * Lookup by raw key, for settings without a getter of their own below; the result may be null.
     */
    abstract fun getConfig(key: String): String?
    abstract fun getEmergencyContactSettingUrl(): String?
    abstract fun getWechatId(): String?
    abstract fun getServiceNumber(): String?
    abstract fun getServiceLink(): String?
    abstract fun <T> getAboutInfo(): List<T>?
    abstract fun getVirtualBizType(): Int
    abstract fun getCardGradientStarColor(): String?
    abstract fun getCardGradientEndColor(): String?
    abstract fun isHiddenChangePasswordEntrance(): Boolean
    /**
     * Long values in this group are returned as received; this class attaches no unit to them, so
     * check the implementation before treating them as milliseconds.
     */
    abstract fun getDefaultPollingDelay(): Long
    abstract fun isListenCheckEnabled(): Boolean
    abstract fun getVoiceEvidenceConf(): String?
    abstract fun getPollingCheckConfig(): Long
    abstract fun getPollingCheckOrderStatusInterval(): Long
    abstract fun getPersonalDataRuleUrl(): String?
    abstract fun getPersonalDataUrl(): String?
    abstract fun getPersonalShareUrl(): String?
    abstract fun getDriverInfoUrl(): String?
    abstract fun getPersonMsgUrl(): String?
    abstract fun getPayaccountCancellationUrl(): String?
    abstract fun getAccountCancellationUrl(): String?
    abstract fun getChangePhoneAlertContent(): String?
    abstract fun getAboutUsContactBrandUrl(): String?
    abstract fun getAboutUsIcpRecordNumberUrl(): String?
    abstract fun getAboutUsIcpRecordNumber(): String?
    abstract fun getAboutUsPublicSecurityRecordNumber(): String?
    abstract fun getThermodynamicChartPollingInterval(): Long
}
