/*
 * Defines the view contract for the scene card: a SceneCardPresenter (nullable) is attached,
 * visibility is set as an Int, and nullable response Data is pushed in for display.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

interface ISceneCardView : BaseView {

    fun setPresenter(presenter: SceneCardPresenter?)

    fun setViewVisible(visibleValue: Int)

    fun setSceneCardInfo(info: SceneCardResponse.Data?)

}
