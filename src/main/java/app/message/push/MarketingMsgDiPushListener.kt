/*
 * Receives marketing push payloads as JSON, turns them into HomeMsg objects and passes each one to
 * MarketingMsgDispatcher. The JSON is serialised back to a string so Gson can map it. The current
 * user's id is set on each parsed message. Payloads that cannot be parsed are logged and never
 * dispatched.
 */
package app.message.push

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dispatcher.MarketingMsgDispatcher
import org.json.JSONObject

class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {
    override fun onMessageReceived(json: JSONObject?) {
        // A null payload, or one that parses to nothing, ends here without any dispatch.
        json?.let { jsonObject ->
            jsonObject.toString()?.let {
                parseHomeMsg(it)?.let {
                    MarketingMsgDispatcher.dispatch(it)
                }
            }
        }
    }

    /**
     * Returns null when Gson reports a syntax error, which is logged, or when Gson itself yields
     * no object.
     */
    private fun parseHomeMsg(data: String): HomeMsg? {
        var homeMsg: HomeMsg? = null
        try {
            homeMsg = Gson().fromJson<HomeMsg>(data, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            Logger2.logger().error("HomeMsg", "Failed to parse data. ", e)
        }
        // Tag the parsed message with the current user's id
        homeMsg?.let { homeMsg?.mUid = Passport.getInstance().getUid() }
        return homeMsg
    }
}
