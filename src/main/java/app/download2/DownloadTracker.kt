/*
 * Builds tracking sessions and metric extras for offline downloads. createTrack fills a fixed
 * source and SDK version, plus any non-empty module fields, into TrackParams. Each report method
 * adds the current xenv from the download manager's config before it passes an indicator or final
 * result to the session.
 */
package app.download2

import android.text.TextUtils
import app.track.TrackSession
import app.trackparams.TrackParams
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.DownloadMgr

object DownloadTracker {

    /**
     * 创建一个TrackSession，并填充上报参数
     */
    public fun createTrack(moduleName: String? = null, moduleVersion: String? = null, resource: String? = null): TrackSession {
        val params = TrackParams().apply {
            source = "Offline"
            sdkVersion = "1.9.4"

            // Null or empty arguments leave the TrackParams defaults in place instead of
            // overwriting them.
            if (!TextUtils.isEmpty(moduleName)) {
                this.moduleName = moduleName
            }
            if (!TextUtils.isEmpty(moduleVersion)) {
                this.moduleVersion = moduleVersion
            }
            if (!TextUtils.isEmpty(resource)) {
                this.resource = resource
            }
        }
        return TrackSession(params)
    }

    /**
     * 构建指标上报扩展字段
     */
    public fun buildExtras(pkgType: String?): HashMap<String, Any> {
        val extras: HashMap<String, Any> = HashMap()
        if (!TextUtils.isEmpty(pkgType)) {
            // isEmpty returned false, so pkgType is non-null here and the assertion holds.
            extras["o_pkgtype"] = pkgType!!
        }
        extras["o_xenv"] = DownloadMgr.instance.config.xenv()
        return extras
    }

    /**
     * 上报时添加扩展字段
     */
    public fun reportIndicator(
        track: TrackSession,
        indicator: EngineItem.CommonIndicator,
    ) {
        val extras: MutableMap<String, Any?> = HashMap()
        extras["o_xenv"] = DownloadMgr.instance.config.xenv()
        track.indicate(indicator, extras)
    }

    /**
     * 上报时添加扩展字段
     */
    public fun reportResult(
        track: TrackSession,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0,
    ) {
        val extras: MutableMap<String, Any?> = HashMap()
        extras["o_xenv"] = DownloadMgr.instance.config.xenv()
        // errorMsg and errorCode default to an empty string and 0, so a successful call can omit
        // them.
        track.finish(indicator, success, errorMsg, errorCode, extras)
    }

}
