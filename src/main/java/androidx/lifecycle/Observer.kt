/*
 * Single-method listener handed a value of type T; lambdas can implement it.
 */
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}
