package com.peltelin.driver.order_serving.serving.model

/**
 * 连环单埋点事件：eventType 1 为开始（新单展示），3 为后续结果
 */
data class SerialTrackEvent(
    val eventType: Int,
    val oid: String?,
    val isSpeedOrder: Boolean?,
    val timestamp: Long
)
