/*
 * Answers a page dialog either by confirming or by cancelling it.
 */
package hybrid.common

/**
 * The page's answer slot for an alert or confirm dialog.
 */
interface JsResult : Callback {
    fun confirm()
    fun cancel()
}
