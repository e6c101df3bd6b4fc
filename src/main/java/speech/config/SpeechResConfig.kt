/*
 * Reads the feature toggle SPEECH_RES_CONFIG to tell whether speech resource download is
 * configured, which resources to download and whether tracking is on. loadResList fetches the JSON
 * list parameter, passing ResDefaults.defaultResList() as getParam's default, and parses it into
 * DownloadModel objects.
 */
package speech.config

import android.text.TextUtils
import android.util.Log
import com.didi.speech.res.download.DownloadModel
import com.google.gson.reflect.TypeToken
import featureflags.AppLog
import featureflags.FeatureToggles
import featureflags.JsonParser2
import java.lang.reflect.Type

/**
 * <p/>
 *  语音资源配置
 */
object SpeechResConfig {
    const val SPEECH_RES_CONFIG = "Android_detect_res_download"

    const val KEY_RES_LIST = "resList"//下载资源列表
    const val KEY_ENABLE_TRACK= "resEnableTrack"//埋点开关（1：埋点开启）

    /**
     * 加载资源下载数据列表
     */
    fun loadResList(): List<DownloadModel> {
        val resConfigList = FeatureToggles.getParam(SPEECH_RES_CONFIG, KEY_RES_LIST, ResDefaults.defaultResList())
        // The anonymous TypeToken keeps the List<DownloadModel> generic type at runtime for the
        // JSON parser.
        val list = this.parseList<DownloadModel>(resConfigList, object : TypeToken<List<DownloadModel>>() {}.type)
        AppLog.instance.info("download res list:$list")
        return list
    }

    /**
     * Never throws: empty input, a parse failure (logged with its stack trace) or a null result
     * all yield an empty list.
     */
    private fun <T> parseList(json: String?, type: Type): List<T> {
        if (TextUtils.isEmpty(json)) {
            return ArrayList()
        }

        var result: List<T>? = null
        try {
            result = JsonParser2.fromJson<List<T>>(json, type)
        } catch (e: Throwable) {
            AppLog.instance.error("config json error:" + Log.getStackTraceString(e))
        }

        if (result == null) {
            result = ArrayList()
        }
        return result
    }

    /**
     * 开启Track
     */
    fun isTrackEnabled() : Boolean{
        // The default 1 keeps tracking on when the config does not supply the key; any other
        // number, such as 0, turns it off.
        return (FeatureToggles.getParam(SPEECH_RES_CONFIG,KEY_ENABLE_TRACK,1) as Number).toInt() == 1
    }

    /**
     * 存在配置
     */
    fun hasConfig(): Boolean {
        return FeatureToggles.isEnabled(SPEECH_RES_CONFIG)
    }

}
