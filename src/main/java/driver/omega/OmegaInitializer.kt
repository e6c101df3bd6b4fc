/*
 * Configures the Tracker singleton at app start, taking hosts from ReqEnv and identity values from
 * AppConfigProvider through an InfoProvider object, then registers a common parameter on the
 * tracker.
 */
package driver.omega

import android.app.Application
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.api.OmegaConfig
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.api.Tracker
import kotlin.jvm.JvmStatic

/**
 * OmegaSDK初始化
 */
object OmegaInitializer {

    const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.example.driver.fictitious"

    @JvmStatic
    fun init(app: Application) {
        // Hosts are read once when init runs, while the InfoProvider getters query
        // AppConfigProvider each time the tracker calls them.
        Tracker.getInstance().init(OmegaConfig.Builder()
            .setContext(app)
            .setMasHost(ReqEnv.getInstance().masHost)
            .setOmegaHost(ReqEnv.getInstance().omegaHost)
            .setInfoProvider(object : OmegaConfig.InfoProvider {//参数提供者
                override fun getToken(): String = ""
                override fun getPackageName(): String = AppConfigProvider.getInstance().packageName
                override fun getCompanyId(): String = AppConfigProvider.getInstance().companyId
                // The reported app id is the fixed OMEGA_VIRTUAL_PACKAGE_NAME, not the real
                // package name returned by getPackageName.
                override fun getAppId(): String = OMEGA_VIRTUAL_PACKAGE_NAME
            })
            .build())

        //  虚拟包
        Tracker.getInstance().putCommonParam("source_type", 2);
    }
}
