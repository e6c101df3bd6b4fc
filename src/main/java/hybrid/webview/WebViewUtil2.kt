package hybrid.webview

import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

// "class" : Util Class for WebView
class WebViewUtil2 {
    /**
     * JvmStatic lets Java callers use these as static methods without Companion.
     */
    companion object {
        // "fun" : To Release Current WebView's Resource
        @JvmStatic
        fun releaseWebView(webView: WebView?): Boolean {
            var success = false;

            if (null != webView) {

                // Should Do Before "webView.removeAllViews();"
                // Pause All "html5 audio" and "html5 video" in Current WebView
                webView.loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();");

                webView.clearFocus();

                // Detach
                val parent: ViewParent? = webView.getParent();
                // A parent that is not a ViewGroup cannot remove the view, so it stays attached.
                if (parent is ViewGroup) {
                    val viewGroup: ViewGroup = parent;
                    viewGroup.removeView(webView);
                }

                // Release Resource
                webView.removeAllViews();
                // destroy() runs last, after detaching and clearing children; the WebView must not
                // be used afterwards.
                webView.destroy();
                success = true
            }

            // False only for a null webView; no teardown failure is reported.
            return success;
        }

        // "fun" : To Release Current WebView's Resource
        @JvmStatic
        fun releaseFusionWebView(webView: FusionWebView?): Boolean {
            var success = false;

            if (null != webView) {
                // releaseResources() runs after destroy(), and the nested result is ignored.
                releaseWebView(webView);
                webView.releaseResources();
                success = true
            }
            return success;
        }
    }
}
