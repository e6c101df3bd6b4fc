// Stand-in for androidx.core.util's SparseArray extensions (AndroidX core-ktx, AAR-only): valueIterator over the framework SparseArray.
@file:JvmName("SparseArrayKt")
package androidx.core.util

import android.util.SparseArray

fun <T> SparseArray<T>.valueIterator(): Iterator<T> = object : Iterator<T> {
    private var index = 0
    override fun hasNext() = index < size()
    override fun next(): T = valueAt(index++)
}
