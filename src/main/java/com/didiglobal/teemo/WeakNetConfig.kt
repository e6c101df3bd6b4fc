package com.didiglobal.teemo

/**
 * 弱网探测配置项
 */
internal class WeakNetConfig {

    /**
     * HTTP/Stream请求失败时使用的RTT默认值，单位为毫秒，小于1000毫秒时强制修改为1000毫秒
     */
    var failedRequestRTT = 7000
        get() = field.coerceAtLeast(1000)

    /**
     * RTT样本最大个数，若小于10，强制修改为10
     */
    val rttMaxCache = 30
        get() = field.coerceAtLeast(10)

    /**
     * RTT样本半衰期，单位毫秒，若小于5000，强制设置为5000
     */
    val rttHalfLife = 15000
        get() = field.coerceAtLeast(5000)

    /**
     * Stream请求RTT加权时的系数，最小值0.1
     */
    val transRTTCoefficient: Double = 1.0
        get() = field.coerceAtLeast(0.1)

    /**
     * HTTP请求响应包慢阈值，用于统计慢响应比，单位毫秒，最小值设置为100毫秒
     */
    var httpRttThreshold = 500
        get() = field.coerceAtLeast(100)

    /**
     * stream请求第一个包慢阈值，用于统计慢请求比，单位毫秒，最小值设置为100毫秒
     */
    var transRttThreshold = 500
        get() = field.coerceAtLeast(100)

    /**
     * 拥塞控制更新周期，单位毫秒，最小值设置为1000毫秒
     */
    var updateInterval = 7000
        get() = field.coerceAtLeast(1000)

    /**
    * 拥塞控制状态CONGESTED或SMOOTH状态更新时至少需要的RTT数量，最小值为5
    */
    var updateRttCount = 10
        get() = field.coerceAtLeast(5)

    /**
     * 拥塞控制状态DEEP_CONGESTED或CONGESTED状态更新时至少需要的RTT数量，最小值为5
     */
    var updateRttDiff = 10
        get() = field.coerceAtLeast(5)

    /**
     * RTT样本有效期最大值，单位毫秒，最小值为1000毫秒
     */
    var rttEffectiveTimeMax = 10000
        get() = field.coerceAtLeast(1000)

    /**
     * HTTP请求计算RTT时body最小值要求，最小值为1024
     */
    var httpRttEffectiveBodySize = 512 * 1024
        get() = field.coerceAtLeast(1024)

}
