/*
 * Response of the arrived request; data is null when the response carries no intercept model.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 到达上车点申请的返回：data 为需要展示的拦截弹窗
 */
class ApplyArrivedResponse : BaseNetResponse() {
    var data: InterceptModel? = null
}
