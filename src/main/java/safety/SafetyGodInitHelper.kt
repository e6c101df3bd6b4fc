/*
 * Starts the safety web module by choosing a style code from StyleHelper and passing it to
 * SafetyWebHelper with a data provider. That provider reads the login token and current latitude
 * and longitude each time it is called. A listener then sends opened URLs to BusinessRouter, and
 * the camera-permission tips text is set last. Both start and the tips follow the same StyleHelper
 * check.
 */
package safety

import android.content.Context
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.api.LocService
import com.didi.sdk.business.api.Logger2
import com.didi.unifylogin.api.OneLoginFacade
import com.peltelin.driver.R
import safetysdk.SafetyBridgeListener
import safetysdk.SafetyDataProvider
import safetyweb.SafetyWebHelper
import kotlin.jvm.JvmStatic
import style.StyleHelper
import org.json.JSONObject

object SafetyGodInitHelper {
    private const val TAG = "SafetyGodInitHelper"

    private const val URL = "https://security.example"

    @JvmStatic
    fun init(context: Context) {
        // 1 for the KF style, 4 otherwise
        val style = if (StyleHelper.isKfStyle()) {
            1
        } else {
            4
        }
        Logger2.getInstance().info(TAG, "style is:$style")
        SafetyWebHelper.start(context, object : SafetyDataProvider {
            override fun getToken(): String {
                // A null login token becomes an empty string, so getToken never returns null.
                return OneLoginFacade.getLoginApi().token ?: ""
            }

            override fun getLat(): Double {
                return LocService.getInstance().latitude
            }

            override fun getLng(): Double {
                return LocService.getInstance().longitude
            }
        }, URL, style)
        SafetyWebHelper.setListener(object : SafetyBridgeListener {
            override fun onMessage(jsonObject: JSONObject) {

            }

            override fun onOpenUrl(url: String) {
                BusinessRouter.getInstance().openUrl(context, url)
            }

        })
        // This compares against 1, so the tips text follows the same branch as the style choice
        // above.
        var tips = if (style == 1) {
            context.getString(R.string.kf_camera_permission_tips_window_content)
        } else {
            context.getString(R.string.hh_camera_permission_tips_window_content)
        }

        SafetyWebHelper.setTips(tips)
    }
}
