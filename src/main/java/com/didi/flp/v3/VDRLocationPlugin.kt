/*
 * Runs the native VDR fusion engine as a location plugin and passes its fused fixes on to
 * registered callers. start and stop post the native init, start and stop calls onto
 * eskfWorkThreadDispatcher, guarded by isRunning. start also registers a native callback that
 * feeds every fused DLocation into locationOutPutStrategy. That method drops fixes that fail the
 * NaN or locCorrect checks, then hands the rest to four callback sets: plain location listeners,
 * slope status, low-confidence status and GNSS calibration results. Callers may add or remove
 * entries in any set through the set/remove pairs at any time.
 */
package com.didi.flp.v3

import androidx.annotation.Keep
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.ext.locCorrect
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import locsdk.vdr.ConfigKeys
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import report.LocationAnomalyReporter
import spi.ServiceProvider

@ServiceProvider(DLocationPlugin::class, alias = "alias_didi_vdr")
@Keep
open class VDRLocationPlugin : DLocationPlugin {

    /**
     * Copy-on-write sets: adding the same listener twice keeps one entry, and dispatch iterates a
     * snapshot, so a callback may add or remove listeners while it is being notified.
     */
    private val mDLocationListenerList: CopyOnWriteArraySet<DLocationListener> by lazy {
        CopyOnWriteArraySet<DLocationListener>()
    }

    private val mSlopeStatusCallBackList: CopyOnWriteArraySet<SlopeStatusCallback> by lazy {
        CopyOnWriteArraySet<SlopeStatusCallback>()
    }

    private val mLowConfidenceStatusCallBackList: CopyOnWriteArraySet<LowConfidenceStatusCallback> by lazy {
        CopyOnWriteArraySet<LowConfidenceStatusCallback>()
    }

    private val mGnssCalResultCallBackCallBackList: CopyOnWriteArraySet<GnssCalResultCallback> by lazy {
        CopyOnWriteArraySet<GnssCalResultCallback>()
    }

    interface SlopeStatusCallback {
        fun onSlopeStatusChanged(slopeStatus: SlopeStatusEnum)
    }

    interface LowConfidenceStatusCallback {
        fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    interface GnssCalResultCallback {
        fun onGnssCalResultChanged(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT, TUNNEL_IN
    }


    enum class LowConfidenceStatusEnum {
        LOW, HIGH
    }


    /**
     * A null location passes both checks but reaches no callback: the location loop skips it, both
     * when expressions fall to else, and the GNSS lookup yields null. Fixes rejected by either
     * check are logged, reported as anomalies and reach no callback at all.
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        if (location?.isNaNError() == true) {
            LogHelper.logger.i("[ESKF] --> DLocation isNaNError")
            LocationAnomalyReporter.report("Nan", location)
            return
        }

        if (location != null && !location.locCorrect()) {
            LogHelper.logger.i("[ESKF] --> DLocation locCorrect")
            LocationAnomalyReporter.report("Correct", location)
            return
        }

        for (listener in mDLocationListenerList) {
            if (location != null) {
                listener.onLocationChanged(location)
            }
        }


        // The VDR extra's slopeStatus maps 0 to TUNNEL_OUT and 1 to TUNNEL_IN; a missing extra or
        // any other value notifies nothing.
        for (it in mSlopeStatusCallBackList) {
            when (location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)?.slopeStatus) {
                0 -> {
                    it.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_OUT)
                }

                1 -> {
                    it.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_IN)
                }

                else -> {}
            }
        }

        // The mapping runs opposite to the enum's declaration order: lowConfidenceStatus 0 becomes
        // HIGH and 1 becomes LOW, so a fix carrying 1 sends LOW to each callback; other values or
        // a missing extra send nothing.
        for (it in mLowConfidenceStatusCallBackList) {
            when (location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)?.lowConfidenceStatus) {
                0 -> {
                    it.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.HIGH)
                }

                1 -> {
                    it.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.LOW)
                }

                else -> {}
            }
        }

        // The extra is looked up by the class's full name and cast with as?, so a missing entry,
        // or one of another type, skips the callback.
        for (it in mGnssCalResultCallBackCallBackList) {
            val gnssInfo =
                location?.dLocationExtraMap?.get(DLocationExtraGNSSCalInfo::class.java.name) as? DLocationExtraGNSSCalInfo
            if (gnssInfo != null) {
                it.onGnssCalResultChanged(gnssInfo)
            }

        }
    }


    /**
     * Only clears the flag; no stopVDR is posted from here, so a later start runs the full native
     * init again.
     */
    override fun destroy() {
        super.destroy()
        isRunning.set(false)
    }


    override val serviceProvider: ServiceProvider?
        get() = super.serviceProvider


    /**
     * stop clears isRunning before it returns, so the following start passes its guard and posts
     * its init task after the stop task.
     */
    override fun reStart() {
        stop()
        start()
    }


    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallback) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    /**
     * The listener is held both by the superclass and by the local set; only the local set is read
     * by locationOutPutStrategy.
     */
    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallback) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallback) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallback) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }


    /**
     * Registers in the superclass and in the local set; the local set ignores a listener that is
     * already present.
     */
    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }


    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallback) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallback) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    override fun start() {
        //避免重复初始化
        if (isRunning.get()) {
            return
        }
        // The config values are read inside the posted task, so they reflect the configuration at
        // the time the task runs, not at the time start is called.
        eskfWorkThreadDispatcher.post {
            val isUseGnss = ApolloProxy.getInstance().config.isUseGnss
            val fusionVersion = ApolloProxy.getInstance().config.fusionVersion
            val is84 = ApolloProxy.getInstance().config.is84
            LogHelper.logger.i("ESKF start isMinSystem=${ConfigKeys.featureFlagC}, IS_DEBUG=false, isUseGnss=$isUseGnss, fusionVersion=$fusionVersion, is84=$is84")
            JniUtils.initWrapper(-2, false, ConfigKeys.featureFlagC, isUseGnss, fusionVersion, is84)
            JniUtils.startVDR()

            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }

            NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {
                override fun onFuseLocChanged(location: DLocation?) {
                    locationOutPutStrategy(location)
                }
            })

        }
        // The flag is set as soon as the task is posted, not after native init finishes, so a
        // second start before the task runs still returns early.
        isRunning.set(true)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        eskfWorkThreadDispatcher.post {
            LogHelper.logger.i("ESKF stop")
            //只停止，不反初始化，因为单例
            JniUtils.stopVDR()
        }
        // Cleared right after posting, so a start that follows immediately is not blocked waiting
        // for stopVDR to run.
        isRunning.set(false)
    }

    companion object {
        /** The one plugin; the service locator hands out this INSTANCE under "alias_didi_vdr" too. */
        @JvmField
        val INSTANCE: VDRLocationPlugin = VDRLocationPlugin()
        fun getInstance(
        ): VDRLocationPlugin {
            return INSTANCE
        }
    }

    /**
     * Shared by start, stop, destroy and reStart; the AtomicBoolean gives callers on different
     * threads a consistent view of the flag.
     */
    val isRunning: AtomicBoolean by lazy {
        AtomicBoolean(false)
    }

}
