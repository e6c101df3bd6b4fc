/*
 * Runs a white-page check when page JavaScript reports that the DOM content has loaded. The method
 * posts a read of the view's original URL to the view's thread, then schedules the check on a
 * background executor one second later. The checker comes from the view's extra data under
 * "whiteChecker", and the check is skipped when that entry is missing or is not a WhiteCheckUtil.
 */
package app.hybrid.monitor

import android.os.Build
import android.webkit.JavascriptInterface
import androidx.annotation.RequiresApi
import app.executor.BackgroundExecutor
import app.logging2.Logger2
import webview.HybridView
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import java.util.concurrent.TimeUnit

class DomContentLoadedHandler(view: HybridView, fusionRuntimeInfo: FusionRuntimeInfo) {

    private val view: HybridView = view
    private val fusionRuntimeInfo: FusionRuntimeInfo = fusionRuntimeInfo

    /**
     * Runs the white-page check for the DOM-content-loaded scene one second later,
     * using the original URL read on the view's thread.
     */
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    fun onDomContentLoaded() {
        Logger2.debug("WhiteCheckUtil", "onDomContentLoaded")
        // Both lambdas capture this variable, so if the posted read has not yet run when the check
        // fires, the check receives an empty string.
        var originUrl = ""
        view.getView().post { originUrl = view.getOriginalUrl() ?: "" }
        BackgroundExecutor.postDelayed({
            val whiteChecker: WhiteCheckUtil? =
                view.getExtraData("whiteChecker") as? WhiteCheckUtil
            Logger2.debug("WhiteCheckUtil", whiteChecker.toString())
            whiteChecker?.check(
                view,
                WhiteCheckUtil.CheckScene.DOM_CONTENT_LOADED,
                originUrl,
                fusionRuntimeInfo
            )
        }, 1000, TimeUnit.MILLISECONDS)
    }
}
