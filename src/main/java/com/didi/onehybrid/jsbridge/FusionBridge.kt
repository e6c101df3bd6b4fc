/*
 * Lets page JavaScript call native module methods by name through one exported entry point. invoke
 * parses the arguments, tells the supervisor, and gets or creates the module instance through
 * module(). It then picks the annotated method by reflection and posts the call to the view's
 * thread with a HybridCallback. The callback stores the answer on the InvokeMessage, tells the
 * supervisor again, and posts the script that hands the data back to the page. Module instances
 * stay in a map shared across threads until release().
 */
package com.didi.onehybrid.jsbridge

import android.util.Log
import android.webkit.JavascriptInterface
import app.fusion.FusionSettingSupervisor
import com.didi.onehybrid.BaseHybridModule
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.container.FusionWebView
import com.didi.onehybrid.container.HybridableContainer
import fusion.constants.ERROR_CODE_INVALID_ARGUMENTS
import fusion.constants.ERROR_CODE_NO_INTERFACE
import fusion.constants.ERROR_CODE_NO_MODULE
import jsbridge.HybridCallback
import jsbridge.HybridMethod
import org.json.JSONArray
import org.json.JSONObject

/**
 * The page's "Fusion" object: page JavaScript calls invoke(module, method, args, callbackId), the
 * call runs on the exported module's @HybridMethod on the main thread, and its answer comes back
 * through Fusion.callback(callbackId, [data...]). Every call and answer goes to the supervisor's
 * bridge listeners.
 */
class FusionBridge(
    private val view: FusionWebView,
    private val supervisor: FusionSettingSupervisor
) {
    private val modules = HashMap<String, BaseHybridModule>()

    /** Returns "0" when the call was dispatched, otherwise the fusion error code. */
    @JavascriptInterface
    fun invoke(module: String, method: String, args: String?, callbackId: String?): String {
        // JavascriptInterface calls arrive on a WebView background thread, not the main thread. A
        // null or empty args string becomes an empty object, so modules always get a JSONObject.
        val params = try {
            JSONObject(if (args.isNullOrEmpty()) "{}" else args)
        } catch (e: Exception) {
            // Text that is not a JSON object, such as a JSON array, stops here, before the
            // supervisor hears of the call.
            return ERROR_CODE_INVALID_ARGUMENTS
        }
        val message = InvokeMessage(module, method, params, callbackId)
        // Listeners hear the call before the module lookup, so they also see calls that end in
        // ERROR_CODE_NO_MODULE or ERROR_CODE_NO_INTERFACE.
        supervisor.forwardInvoke(message)
        val target = module(module) ?: return ERROR_CODE_NO_MODULE
        // getMethods lists public methods, inherited ones included. The first one whose
        // HybridMethod value equals the name wins, and it must accept (JSONObject,
        // HybridCallback).
        val function = target.javaClass.methods.firstOrNull {
            it.getAnnotation(HybridMethod::class.java)?.value == method
        } ?: return ERROR_CODE_NO_INTERFACE
        // May be called on any thread and more than once; each call overwrites message.response
        // and sends a fresh answer to the page.
        val callback = HybridCallback { data ->
            message.response = data
            supervisor.forwardInvokeResponse(message)
            if (callbackId != null) {
                // quote turns the id into a JavaScript string literal, and the data becomes the
                // argument array. The window.Fusion guard makes the script do nothing when the
                // page has no Fusion object.
                val js = "window.Fusion && Fusion.callback(" + JSONObject.quote(callbackId) + "," + JSONArray(data) + ")"
                view.post { view.evaluateJavascript(js, null) }
            }
        }
        // The module runs on the view's main thread, and its exceptions are only logged, so the
        // page has already been told "0".
        view.post {
            try {
                function.invoke(target, message.args, callback)
            } catch (e: Exception) {
                Log.e("FusionBridge", "$message failed", e)
            }
        }
        // "0" means dispatched, not succeeded; results arrive only through the callback.
        return "0"
    }

    /** The page's instance of an exported module, made on first use. */
    private fun module(name: String): BaseHybridModule? = synchronized(modules) {
        modules[name] ?: run {
            val container = view.container ?: return null
            val type = FusionEngine.getInstance().getExportModule(name) ?: return null
            type.getConstructor(HybridableContainer::class.java).newInstance(container).also { modules[name] = it }
        }
    }

    /**
     * Drops the instances; a later invoke builds new ones for the same container.
     */
    fun release() = synchronized(modules) { modules.clear() }
}
