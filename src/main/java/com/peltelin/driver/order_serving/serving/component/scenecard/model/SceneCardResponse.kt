/*
 * Scene card response; data holds the order id, city id (JSON key city_id), title and content, any
 * of which may be null.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 服务中场景卡片
 */
class SceneCardResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var oid: String? = null
        @SerializedName("city_id") var cityId: String? = null
        var title: String? = null
        var content: String? = null
    }
}
