/*
 * Fans pushed messages out to registered listeners and, on a tap, picks a link by jump type and
 * opens it through BusinessRouter.
 */
package dispatcher

import android.content.Context
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Opens a marketing message's link: the button's link for a button tap (1), the bottom's for a
 * bottom tap (2), else the message's own link (card tap, 3).
 */
object MarketingMsgDispatcher {
    /**
     * Copy-on-write so listeners can add or remove themselves during dispatch; iteration runs over
     * a snapshot, and a listener added twice runs twice.
     */
    private val listeners = CopyOnWriteArrayList<(HomeMsg) -> Unit>()

    @JvmStatic
    fun addListener(listener: (HomeMsg) -> Unit) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: (HomeMsg) -> Unit) {
        listeners.remove(listener)
    }

    /** A pushed marketing message: handed to the listeners that show messages. */
    @JvmStatic
    fun dispatch(msg: HomeMsg) = listeners.forEach { it(msg) }

    @JvmStatic
    fun dispatch(context: Context, msg: HomeMsg, jumpType: Int): Boolean {
        // For example, jumpType 2 with no bottom link falls back to the button's link. If that is
        // null or empty, msg.mUrl is used, and an empty result returns false.
        val url = when (jumpType) {
            1 -> msg.mActionButton?.mUrl
            2 -> msg.mBottom?.mUrl ?: msg.mActionButton?.mUrl
            else -> null
        }.takeUnless { it.isNullOrEmpty() } ?: msg.mUrl
        if (url.isNullOrEmpty()) return false
        return BusinessRouter.getInstance().openUrl(context, url)
    }
}
