/*
 * Tells whether a class with the receiver's fully qualified name can be loaded by Class.forName.
 */
package com.didichuxing.bigdata.dp.locsdk.common.ext

/**
 * Description :类相关的一些扩展
 */
fun String.isClassExists(): Boolean {
    val isExist: Boolean = try {
        Class.forName(this)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
    return isExist
}
