/*
 * Declares one capability: reporting whether some check is currently enabled.
 */
package passport

interface Checker {

    fun isEnabled(): Boolean
}
