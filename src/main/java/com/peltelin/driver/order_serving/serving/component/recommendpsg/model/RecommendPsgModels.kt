/*
 * Holds two models: the response whose data feeds the card, and the plain title-and-content bean
 * that the popup shows, built from that data.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 推荐乘客：服务中卡片的数据与弹窗展示数据
 */
class RecommendPsgResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var oid: String? = null
        var title: String? = null
        var content: String? = null
    }
}

class RecommendPsgPopupViewBean(val title: String?, val content: String?)
