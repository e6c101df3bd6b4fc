/*
 * Declares a callback contract that exposes only an optional tag of any type.
 */
package hybrid.common

interface BaseCallback {
    val tag: Any?
}
