/*
 * Lambda-friendly comparator for one fixed-size entry taken from each of two byte arrays.
 */
package app.bytes

fun interface ByteArrayComparator {
    /**
     * 比较两个字节数组
     */
    fun compare(entrySize: Int, o1Array: ByteArray, o1Index: Int, o2Array: ByteArray, o2Index: Int): Int
}
