/*
 * Defines the view contract for the RecommendPsg card: a RecommendPsgCardPresenter is attached,
 * then showCard renders a popup bean, and the Context it receives may be null.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.content.Context
import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgCardPresenter

interface IRecommendPsgCardView : BaseView {

    fun setPresenter(presenter: RecommendPsgCardPresenter)

    fun showCard(context: Context?, info: RecommendPsgPopupViewBean)

}
