/*
 * Adds to the tagged callback one method that receives a value of type T.
 */
package hybrid.common

interface ValueCallback<T> : BaseCallback {
    fun onReceiveValue(value: T)
}
