/*
 * Carries the error code and the description of a failed load.
 */
package hybrid.common

/**
 * A failed load of a page resource.
 */
interface WebError : Callback {
    fun getErrorCode(): Int
    fun getDescription(): CharSequence?
}
