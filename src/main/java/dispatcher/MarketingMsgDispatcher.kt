package dispatcher

import android.content.Context
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/**
 * Opens a marketing message's link: the button's link for a button tap (1), the bottom's for a
 * bottom tap (2), else the message's own link (card tap, 3).
 */
object MarketingMsgDispatcher {
    @JvmStatic
    fun dispatch(context: Context, msg: HomeMsg, jumpType: Int): Boolean {
        val url = when (jumpType) {
            1 -> msg.mActionButton?.mUrl
            2 -> msg.mBottom?.mUrl ?: msg.mActionButton?.mUrl
            else -> null
        }.takeUnless { it.isNullOrEmpty() } ?: msg.mUrl
        if (url.isNullOrEmpty()) return false
        return BusinessRouter.getInstance().openUrl(context, url)
    }
}
