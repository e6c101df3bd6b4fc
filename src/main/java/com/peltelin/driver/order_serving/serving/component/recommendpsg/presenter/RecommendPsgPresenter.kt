/*
 * Registers itself with the view when built, then shows or hides the card for each response. The
 * card is shown only when errno is 0 and data is present. A null response, a non-zero errno or
 * missing data all hide it.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.view.View
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgView

/**
 * 推荐乘客卡片：有推荐数据时显示，否则隐藏
 */
class RecommendPsgPresenter(private val view: IRecommendPsgView) {

    init {
        view.setPresenter(this)
    }

    fun onRecommendResponse(response: RecommendPsgResponse?) {
        val data = response?.data
        if (response?.errno == 0 && data != null) {
            view.setRecommendInfo(data)
            view.setViewVisible(View.VISIBLE)
        } else {
            view.setViewVisible(View.GONE)
        }
    }
}
