/*
 * Registers itself with the view when built. It then turns each recommendation into a popup bean
 * holding only the title and content, so the view never sees the order id. The context may be null
 * and is passed through unchanged.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgCardView

/**
 * 推荐乘客弹窗卡片：把推荐数据转成弹窗内容展示
 */
class RecommendPsgCardPresenter(private val view: IRecommendPsgCardView) {

    init {
        view.setPresenter(this)
    }

    fun showCard(context: Context?, data: RecommendPsgResponse.Data) {
        view.showCard(context, RecommendPsgPopupViewBean(data.title, data.content))
    }
}
