/*
 * Sets up the app's process-wide services once, in Application.onCreate, before any activity
 * starts. Steps run in a fixed order: the context holder and business facade come first, then the
 * network manager gets its callbacks, then SDK, location, reporting and module set-up run. After
 * that come the registrations other code relies on: the online-state provider, the recorder's view
 * service and the push module. The speech engines start last. The class is open, so a subclass
 * that overrides onCreate must call super to get any of this.
 */
package com.peltelin.driver.launch

import android.app.Application
import android.content.Context
import app.context.AppContextHolder
import app.nimble.Initializable
import app.nimble.NimbleLoader
import app.hybrid.HybridSetup
import app.sdk.SdkInitializer
import app.serving.ServingSessionFacade
import app.service.ServiceLocator
import branolor.ApolloLogBridge
import app.ultron.UltronRuntime
import com.didi.sdk.business.core.carstatus.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.api.AppConfigProvider
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.NetRequestManager
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didi.sdk.foundation.net.core.NetInitCallBack
import com.peltelin.driver.gsui.main.homepage.component.controlpanelcomp.presenter.ControlPanelPresenter
import com.peltelin.driver.util.MemoryDetectManager
import download.cache.PkgMmkvUtils
import driver.omega.OmegaInitializer
import navi.FlpLocationSwitch
import safety.SafetyGodInitHelper

/** The app's process entry: creates the app's services and runs the start-up code the app already has. */
open class DriverApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        // The business facade first: it knows the Application and tracks the top Activity.
        BusinessApi.getInstance().init(this)
        // The serving facade before anyone asks DelegatingServingFacade for it.
        ServingSessionFacade.register()
        // Each answer is computed when the network manager calls it, not here. getAppVersion turns
        // the version code into text (123 gives "123"), and getHosts offers only the one default
        // host.
        NetRequestManager.getInstance().init(object : NetInitCallBack {
            override fun showTips(msg: String?) = ToastService.getInstance().showToast(msg)
            override fun isDebuggable(): Boolean = AppConfigProvider.getInstance().isDebuggable()
            override fun getAppVersion(): String = AppConfigProvider.getInstance().getVersionCode().toString()
            override fun getAppContext(): Context = this@DriverApplication
            override fun getHosts(): List<String> = listOf(ReqEnv.getInstance().getDefaultHost())
        })
        SdkInitializer.initSdk(this)
        // The web container, and system fixes into the location SDK (LocService reads them), fused when FLP's toggle is on.
        HybridSetup.install(this)
        DIDILocationManager.getInstance(this).startLocation()
        FlpLocationSwitch.setFlpEnabled(true, this)
        OmegaInitializer.init(this)
        Apollo.setLogListener { ApolloLogBridge.reportLog(it) }
        SafetyGodInitHelper.init(this)
        // The memory report (off unless its toggle is on), the module loader and the offline-package store
        MemoryDetectManager.startTimer()
        UltronRuntime.init(this)
        DownloadMgr.init(this)
        PkgMmkvUtils.initMmkv()
        // From here on, lookups by the OnlineStateBusinessServiceProvider interface get the
        // CarStatusManager singleton.
        ServiceLocator.register(OnlineStateBusinessServiceProvider::class.java, CarStatusManager.getInstance())
        // The recorder module's toasts, dialogs and permission card go through
        // RecorderBizViewService from here on.
        AudioRecordService.getInstance().bizViewService = RecorderBizViewService()
        ControlPanelPresenter.install(this)
        // The push side: PushServiceModule starts the push centre and registers its handlers
        NimbleLoader.loadService(Initializable::class.java, "push")?.init(this)
        // Speech: the TTS player and the speech resources (their download config comes from its toggle)
        com.didi.sdk.foundation.tts.engine.TtsPlayer.init(this)
        com.didi.speech.res.SpeechResManager.instance.init(this)
    }
}
