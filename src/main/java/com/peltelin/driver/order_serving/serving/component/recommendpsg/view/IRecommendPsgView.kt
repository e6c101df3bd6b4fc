/*
 * Defines the view contract for RecommendPsg: the presenter may be null when set, visibility
 * arrives as an Int, and setRecommendInfo takes only the Data part of a RecommendPsgResponse.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter

interface IRecommendPsgView : BaseView {

    fun setPresenter(presenter: RecommendPsgPresenter?)

    fun setViewVisible(visibleValue: Int)

    fun setRecommendInfo(info: RecommendPsgResponse.Data)

}
