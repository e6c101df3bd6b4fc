/*
 * Describes a server intercept and turns its dialog part into a DialogInfo. The intercept type is
 * copied into the dialog, the dialog is never cancelable, and each button keeps its url. With
 * those, DialogService.showInterceptDialog reports success or failure from the highlighted button
 * and opens the url after a press.
 */
package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.api.DialogServiceProvider

/**
 * 服务端下发的拦截：intercept_type 1–3 弹窗，4 打开页面，5 人脸核验，7 录音权限。
 * result is the follow-up intercept a caller may move into currentResult to show next.
 */
open class InterceptModel {
    var intercept_type: Int = 0
    var dialog: DialogData? = null
    var other_data: OtherData? = null
    /**
     * InterceptParam.interceptModel prefers this over the model itself when it is set.
     */
    var currentResult: InterceptModel? = null
    var result: InterceptModel? = null

    fun interceptType(): Int = intercept_type

    fun otherData(): OtherData? = other_data

    /** 弹窗信息；没有按钮的弹窗不展示 */
    fun dialogInfo(): DialogServiceProvider.DialogInfo? {
        val data = dialog ?: return null
        val buttons = data.buttons ?: return null
        // A null dialog, a null button list or an empty list all give null rather than an empty
        // dialog, so callers must handle a null DialogInfo.
        if (buttons.isEmpty()) return null
        val builder = DialogServiceProvider.DialogInfo.Builder()
                .setDialogType(intercept_type)
                .setTitle(data.title)
                .setContent(data.content)
                .setCancelable(false)
        // Buttons keep server order; DialogService shows at most the first three, and the
        // highlighted one becomes the positive button.
        buttons.forEach {
            builder.addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .setText(it.text)
                    .setUrl(it.url)
                    .setHighlight(it.highlight == 1)
                    .build())
        }
        return builder.build()
    }

    class DialogData {
        var title: String? = null
        var content: String? = null
        var buttons: List<ButtonData>? = null
    }

    /** highlight 1: the button that goes on (reports success). */
    class ButtonData {
        var text: String? = null
        var url: String? = null
        /**
         * Only 1 counts as highlighted; any other value gives a plain button.
         */
        var highlight: Int = 0
    }

    class OtherData {
        var bizCode: Int = 0
        var faceSession: String? = null
        var interruptUrl: String? = null
    }
}
