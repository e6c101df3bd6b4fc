/*
 * Tells whether the page's render process ended by crashing.
 */
package hybrid.common

/**
 * Why the page's render process ended.
 */
interface RenderProcessGoneDetail : Callback {
    fun didCrash(): Boolean
}
