/*
 * Declares the button-click contract that ConfirmDialog reports taps to.
 */
package com.didi.sdk.business.view.dialog

/**
 * 司机端弹窗；按钮点击回调给 [OnDialogClickListener]，弹窗是否关闭由监听方决定。
 */
open class KfDialog {

    interface OnDialogClickListener {
        fun cancel()

        fun onConfirm()
    }
}
