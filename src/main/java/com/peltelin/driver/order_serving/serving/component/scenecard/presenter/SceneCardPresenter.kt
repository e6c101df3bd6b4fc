/*
 * Registers itself with the view, then sends one scene card request per call and drives the view
 * from the result. A response always passes its data to the view, even null, and shows the card
 * only when data exists. An error only hides the card and leaves the info from the last response
 * in place.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.presenter

import android.view.View
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.net.SceneCardRequest
import com.peltelin.driver.order_serving.serving.component.scenecard.view.ISceneCardView

/**
 * 场景卡片：按订单请求卡片，有数据时显示，否则隐藏
 */
class SceneCardPresenter(private val view: ISceneCardView) {

    init {
        view.setPresenter(this)
    }

    fun requestSceneCard(orderId: String?) {
        SceneCardRequest().requestSceneCard(orderId, object : NetRequestCallback<SceneCardResponse> {
            override fun onReceiveResponse(url: String?, response: SceneCardResponse?) {
                val data = response?.data
                view.setSceneCardInfo(data)
                view.setViewVisible(if (data != null) View.VISIBLE else View.GONE)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                view.setViewVisible(View.GONE)
            }
        })
    }
}
