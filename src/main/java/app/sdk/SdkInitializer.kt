/*
 * Configures the business SDK at startup by registering a listener that supplies the channel, app
 * id, store app id and version. Each getter reads its value when the SDK calls it, rather than
 * capturing it at registration.
 */
package app.sdk

import android.app.Application
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.BusinessSdk
import com.didi.sdk.business.api.ReqEnv
import kotlin.jvm.JvmStatic

object SdkInitializer {
    @JvmStatic
    fun initSdk(app: Application) {
        BusinessSdk.getConfig().init(object : BusinessConfig.Listener {
            override fun getChannel(): String {
                // Wraps the configured channel, so a channel "abc" becomes "101-abc-001".
                return java.lang.String.format(
                    "101-%s-001",
                    AppConfigProvider.getInstance().getChannel()
                )
            }

            override fun getAppId(): String {
                // The app id comes from the request environment's pay host, not from the app
                // config.
                return ReqEnv.getInstance().getPayHost()
            }

            override fun getStoreAppId(): String {
                return AppConfigProvider.getInstance().getAppName()
            }

            override fun getAppVersion(): Int {
                return 2
            }
        })
    }
}
