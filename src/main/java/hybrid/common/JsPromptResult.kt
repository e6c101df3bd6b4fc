/*
 * Adds a confirm that passes back the text entered in the prompt.
 */
package hybrid.common

/**
 * The page's answer slot for a prompt dialog.
 */
interface JsPromptResult : JsResult {
    fun confirm(result: String?)
}
