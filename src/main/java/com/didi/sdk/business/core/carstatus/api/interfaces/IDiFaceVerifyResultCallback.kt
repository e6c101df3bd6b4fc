/*
 * Declares the callback that reports whether a face check succeeded.
 */
package com.didi.sdk.business.core.carstatus.api.interfaces

/**
 * 人脸核验结果回调
 *
 */
interface IDiFaceVerifyResultCallback {
    fun onResult(success: Boolean)
}
