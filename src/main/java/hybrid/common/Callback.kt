/*
 * Lets handlers reach the platform object behind a wrapped callback.
 */
package hybrid.common

/**
 * A wrapper around a platform callback object; [getOrigin] hands back the wrapped object.
 */
interface Callback {
    fun getOrigin(): Any?
}
