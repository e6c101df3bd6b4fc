/*
 * Callback with a single onDone notification that carries no arguments.
 */
package rallator

interface SecurityCallback {
    fun onDone()
}
