/*
 * Turns a business-supplied intercept into one action: a dialog, a web page, a face check or a
 * recording permission request. handleIntercept reads the intercept model from the param, picks an
 * activity and switches on the intercept type. It returns true once an action has been started,
 * and false when data is missing, the activity is unusable or the type is unknown. Face check
 * results arrive later through notifyFaceVerifyResult, which passes them to the param's callback.
 */
package com.didi.sdk.business.core.carstatus.common

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.api.FaceVerify
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.TextUtil
import ni0.eighteensixooee_2

object CommonInterceptProcessor {

    /**
     * 处理拦截
     *
     * @param param 业务配置的参数
     */
    @eighteensixooee_2
    fun handleIntercept(param: InterceptParam?): Boolean {
        if (param == null) {
            return false
        }
        val info = param.interceptModel() ?: return false
        // Uses the current activity, falling back to the top activity when that is null.
        val activity = BusinessApi.getInstance().currentActivity()
                ?: ActivityService.getInstance().topActivity()

        // Types 1 to 3 share the dialog path.
        when (info.interceptType()) {
            // 弹窗拦截
            1,
            2,
            3,
            -> {
                val dialogInfo = info.dialogInfo() ?: return false
                if (ActivityUtils.isIllegal(activity)) {
                    return false
                }
                DialogService.getInstance().showInterceptDialog(activity!!, dialogInfo, param.dialogListener())
            }

            // 人脸核验
            5 -> {
                // This path never checks the activity.
                val faceVerifyInfo = info.otherData() ?: return false
                // 未配置业务码时使用默认值
                val verifyParams = FaceVerify.Params.Builder()
                        .bizCode(if (faceVerifyInfo.bizCode > 0) faceVerifyInfo.bizCode else 80000)
                        .faceSession(faceVerifyInfo.faceSession)
                        .build()
                // Returns at once, so handleIntercept reports true before the face check result
                // exists.
                FaceVerifyService.getInstance()
                    .verify(
                        verifyParams
                    ) { result ->
                        notifyFaceVerifyResult(param, result)
                    }
            }

            // 打开拦截页面
            4 -> {
                val obfData = info.otherData()
                // A null or empty interruptUrl returns false before the activity is checked.
                if (TextUtil.Checker.isEmpty(obfData?.interruptUrl)) {
                    return false
                }
                if (ActivityUtils.isIllegal(activity)) {
                    return false
                }
                BusinessRouter.getInstance().openWebPage(activity!!, obfData?.interruptUrl ?: "")
            }

            // 录音权限
            7 -> {
                if (ActivityUtils.isIllegal(activity)) {
                    return false
                }
                // An activity that is not a FragmentActivity is passed as null.
                AudioRecordService.getInstance().requestPermission(activity as? FragmentActivity, null)
            }
            else -> return false
        }
        // True only means an action was started, not that the user passed it.
        return true
    }

    private fun notifyFaceVerifyResult(param: InterceptParam, result: FaceVerify.Result) {
        // If no callback is set, the result is dropped.
        param.faceVerifyCallback()?.onResult(result.isSuccess())
    }

}
