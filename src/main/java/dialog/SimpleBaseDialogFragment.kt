/*
 * A DialogFragment whose cancel behaviour and window size come from a DialogConfig, with the
 * window pinned to the bottom of the screen.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * 底部弹出的简单弹窗基类：按 DialogConfig 设置可取消与窗口尺寸
 */
open class SimpleBaseDialogFragment : DialogFragment() {

    class DialogConfig {
        var cancelable = true
        var canceledOnTouchOutside = true
        var width = ViewGroup.LayoutParams.MATCH_PARENT
        var height = ViewGroup.LayoutParams.WRAP_CONTENT

        fun build(): DialogConfig = this
    }

    private var config = DialogConfig()

    /**
     * Cancelable takes effect at once. Outside-touch cancelling reaches an existing dialog now, or
     * a new one later through onCreateDialog. Width and height are read only in onStart, so a
     * change made after the dialog starts shows at the next start.
     */
    fun setConfig(config: DialogConfig) {
        this.config = config
        setCancelable(config.cancelable)
        dialog?.setCanceledOnTouchOutside(config.canceledOnTouchOutside)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity)
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(config.width, config.height)
            it.setGravity(Gravity.BOTTOM)
        }
    }
}
