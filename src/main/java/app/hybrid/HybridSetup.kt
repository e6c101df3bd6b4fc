/*
 * Sets up the hybrid web container in order: the engine with DriverFusionSetting and the app
 * channel, then the pay bridge module export, then preload configuration.
 */
package app.hybrid

import android.app.Application
import app.fusion.DriverFusionSetting
import app.preload.PreloadInitializer
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.business.api.AppConfigProvider
import com.kf.universal.base.hybrid.PayHybridModule

/**
 * Starts the web container at app start: the engine with the app's page settings, the bridge
 * modules pages may call, and the preload/offline switches.
 */
object HybridSetup {
    @Volatile
    private var installed: Application? = null

    @JvmStatic
    @Synchronized
    fun install(application: Application) {
        // Synchronized and compared by identity, so repeat calls with the same Application do
        // nothing, while a different Application instance runs setup again.
        if (installed === application) return
        installed = application
        FusionEngine.init(application, DriverFusionSetting(), AppConfigProvider.getInstance().getChannel())
        FusionEngine.export(PayHybridModule.HYBRID_MODULE_NAME, PayHybridModule::class.java)
        PreloadInitializer.configurePreload()
    }
}
