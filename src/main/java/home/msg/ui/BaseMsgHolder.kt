/*
 * Base list holder for home message items: the final bind checks the item type, casts its data to
 * HomeMsg and passes it to the subclass's bindMsg. The three jump helpers let subclasses route a
 * click through MarketingMsgDispatcher with a click-area code, then record the click under "home".
 */
package home.msg.ui

import android.view.View
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeListApi
import com.didi.sdk.business.core.home.util.HomeEventTracker
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import dispatcher.MarketingMsgDispatcher

/**
 * 首页消息基类
 */
abstract class BaseMsgHolder(itemView: View) : HHHomeListAdapter.BaseViewHolder(itemView) {

    /**
     * Click-area codes passed to MarketingMsgDispatcher.dispatch to say which part of the card was
     * tapped.
     */
    protected val typeJumpButton = 1  // 点击按钮跳转
    protected val typeJumpBottom = 2  // 点击底部跳转
    protected val typeJumpCard = 3  // 点击卡片跳转

    final override fun bind(itemData: HomeListApi.ItemData, position: Int) {
        // 校验数据
        val type = itemData.type
        // Only types 3, 20, 5 and 6 are bound. For any other type a debuggable build throws, while
        // other builds skip binding and the view keeps its previous content.
        if (type != 3 && type != 20 && type != 5 && type != 6) {
            if (AppConfigProvider.getInstance().isDebuggable) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, " +
                        "expect type is 3 or 6 or 5")
            }
        } else {
            val msgHH = itemData.data as HomeMsg
            bindMsg(msgHH)
        }
    }

    abstract fun bindMsg(msgHH: HomeMsg)

    protected open fun jumpByCard(msgHH: HomeMsg) {
        MarketingMsgDispatcher.dispatch(itemView.context, msgHH, typeJumpCard)
        HomeEventTracker.trackMsgItemClick("home",
                msgHH.mStatisticsContent)
    }

    protected open fun jumpByBottom(msgHH: HomeMsg) {
        MarketingMsgDispatcher.dispatch(itemView.context, msgHH, typeJumpBottom)
        HomeEventTracker.trackMsgItemClick("home",
                msgHH.mStatisticsContent)
    }

    protected open fun jumpByButton(msgHH: HomeMsg) {
        MarketingMsgDispatcher.dispatch(itemView.context, msgHH, typeJumpButton)
        HomeEventTracker.trackMsgItemClick("home",
                msgHH.mStatisticsContent)
    }
}
