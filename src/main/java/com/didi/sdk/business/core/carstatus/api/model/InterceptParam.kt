package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback

/**
 * 业务配置的拦截参数：拦截数据和结果回调。callback gets (key, intercept type, result) when a dialog
 * button goes on or a face check ends, unless an own dialog listener / face callback was set.
 */
class InterceptParam private constructor(
        private val model: InterceptModel?,
        private val listener: DialogServiceProvider.DialogListener<Any?>?,
        private val faceCallback: IDiFaceVerifyResultCallback?,
        private val callback: ((String?, Int, Any?) -> Unit)?
) {

    /** The intercept to show: currentResult when a caller has set one, else the model itself. */
    fun interceptModel(): InterceptModel? = model?.currentResult ?: model

    fun dialogListener(): DialogServiceProvider.DialogListener<Any?>? = listener ?: callback?.let { cb ->
        object : DialogServiceProvider.DialogCallback<Any?>() {
            override fun onSuccess(key: String?, response: Any?, extra: String?) {
                cb(key, interceptModel()?.interceptType() ?: 0, response)
            }
        }
    }

    fun faceVerifyCallback(): IDiFaceVerifyResultCallback? = faceCallback ?: callback?.let { cb ->
        object : IDiFaceVerifyResultCallback {
            override fun onResult(success: Boolean) = cb(null, interceptModel()?.interceptType() ?: 0, success)
        }
    }

    class Builder {
        private var listener: DialogServiceProvider.DialogListener<Any?>? = null
        private var faceCallback: IDiFaceVerifyResultCallback? = null
        private var callback: ((String?, Int, Any?) -> Unit)? = null

        fun setDialogListener(listener: DialogServiceProvider.DialogListener<Any?>?) = apply { this.listener = listener }

        fun setFaceVerifyCallback(callback: IDiFaceVerifyResultCallback?) = apply { faceCallback = callback }

        fun setCallback(callback: (String?, Int, Any?) -> Unit) = apply { this.callback = callback }

        fun build(model: InterceptModel?): InterceptParam = InterceptParam(model, listener, faceCallback, callback)
    }
}
