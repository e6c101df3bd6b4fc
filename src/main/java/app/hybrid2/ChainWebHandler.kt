/*
 * Passes web view callbacks along a singly linked chain of handlers. Each handler holds an
 * optional successor, and the default body of every open hook forwards the same arguments to that
 * successor. A subclass overrides a hook to act on it and can call super to pass the event on, or
 * skip super to stop it. Boolean hooks report false and interception hooks report null once no
 * successor is left. The links must be set with setNext or setNextOrNull before events arrive for
 * them to travel past the first handler.
 */
package app.hybrid2

import android.graphics.Bitmap
import android.net.Uri
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import hybrid.common.ClientCertRequest2
import hybrid.common.IntentResultCallback
import hybrid.common.JsPromptResult
import hybrid.common.JsResult
import hybrid.common.RenderProcessGoneDetail
import hybrid.common.ValueCallback
import hybrid.common.WebError
import hybrid.common.WebRequest
import hybrid.common.WebResponse
import webview.HybridView

/**
 * Each instance is one link, and it sees only its own successor, never the handler before it.
 */
abstract class ChainWebHandler {
    private val tag = "FunctionItem"

    /**
     * This is the successor that gets every hook this handler does not consume, and null marks the
     * end of the chain.
     */
    private var next: ChainWebHandler? = null

    val nextOrNull: ChainWebHandler?
        get() {
            return next
        }

    fun setNext(next: ChainWebHandler) {
        this.next = next
    }

    /**
     * Unlike setNext, this accepts null, which cuts the chain here so later handlers stop
     * receiving hooks.
     */
    fun setNextOrNull(next: ChainWebHandler?) {
        this.next = next
    }

    /**
     * A subclass that returns its own response without calling super keeps every later handler
     * from seeing the request.
     */
    open fun shouldInterceptRequest(
        view: HybridView?,
        request: WebRequest?
    ): WebResponse? {
        return next?.shouldInterceptRequest(view, request) ?: null
    }


    /**
     * With handlers A then B and neither overriding this, A forwards to B, B has no successor, and
     * false comes back through A.
     */
    open fun shouldOverrideRequest(view: HybridView?, request: WebRequest): Boolean {
        return next?.shouldOverrideRequest(view, request) ?: false
    }

    open fun onLoadResource(view: HybridView?, url: String?) {
        next?.onLoadResource(view, url)
    }

    open fun onPageFinished(view: HybridView?, url: String?) {
        next?.onPageFinished(view, url)
    }

    open fun onPageStarted(view: HybridView?, url: String?, favicon: Bitmap?) {
        next?.onPageStarted(view, url, favicon)
    }


    open fun onRenderProcessGone(
        view: HybridView?,
        detail: RenderProcessGoneDetail
    ): Boolean {
        // The answer of the deepest handler that replies is returned unchanged up through every
        // earlier link.
        return next?.onRenderProcessGone(view, detail) ?: false
    }

    open fun onReceivedError(view: HybridView?, request: WebRequest, error: WebError) {
        next?.onReceivedError(view, request, error)
    }

    open fun onReceivedHttpError(view: HybridView?, request: WebRequest, errorResponse: WebResponse) {
        next?.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * A request that no handler takes is cancelled, as the platform's client does, so the page
     * goes on loading without a certificate.
     */
    open fun onReceivedClientCertRequest(view: HybridView?, request: ClientCertRequest2) {
        // The property is copied to a local because a mutable var cannot be smart-cast, so the
        // null check and the call use the same value.
        val handler = next
        if (handler != null) handler.onReceivedClientCertRequest(view, request) else request.cancel()
    }

    open fun onReceivedTitle(view: HybridView?, title: String?) {
        next?.onReceivedTitle(view, title)
    }

    open fun onJsAlert(
        view: HybridView?,
        url: String?,
        message: String?,
        result: JsResult
    ): Boolean {
        return next?.onJsAlert(view, url, message, result) ?: false
    }

    open fun onJsConfirm(
        view: HybridView?,
        url: String?,
        message: String?,
        result: JsResult
    ): Boolean {
        return next?.onJsConfirm(view, url, message, result) ?: false
    }

    open fun onJsPrompt(
        view: HybridView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult
    ): Boolean {
        // At the end of the chain this reports false, like every other
        // Boolean hook here.
        return next?.onJsPrompt(view, url, message, defaultValue, result) ?: false
    }

    open fun onProgressChanged(view: HybridView?, newProgress: Int){
        next?.onProgressChanged(view, newProgress)
    }

    open fun openFileChooser(uploadMsg: ValueCallback<Uri?>, acceptType: String?, capture: String?) {
        next?.openFileChooser(uploadMsg, acceptType, capture)
    }


    /**
     * 文件选择
     */
    open fun onShowFileChooser(
        view: HybridView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: IntentResultCallback?,
    ): Boolean {
        return next?.onShowFileChooser(view, filePathCallback,
                fileChooserParams) ?: false
    }

    /**
     * This takes the error as a code, a description and a URL instead of request and error
     * objects. It is forwarded on its own, so overriding onReceivedError does not affect it.
     */
    open fun onReceivedErrorCode(
        view: HybridView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        next?.onReceivedErrorCode(view, errorCode, description, failingUrl)
    }

    open fun shouldInterceptUrl(
        view: HybridView?,
        url: String?
    ): WebResponse? {
        // This is the URL-only counterpart of shouldInterceptRequest and falls back to null at the
        // end of the chain.
        return next?.shouldInterceptUrl(view, url) ?: null
    }

    open fun shouldOverrideUrl(view: HybridView?, url: String?): Boolean {
        return next?.shouldOverrideUrl(view, url) ?: false
    }

    /**
     * This reports false at the end of the chain, or passes up whatever a later handler returns.
     */
    open fun onConsoleMessage(message: IConsoleMessage?): Boolean {
        return next?.onConsoleMessage(message) ?: false
    }
}
