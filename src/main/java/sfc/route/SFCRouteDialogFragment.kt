/*
 * Builds its dialog from the fragment arguments that newInstance stores, so the trip id and model
 * survive recreation. The dismiss listener is only a plain field, so a recreated fragment has none
 * until setOnDismissListener is called again. Create it with newInstance and show it through
 * show(manager), which uses a fixed tag.
 */
package sfc.route

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel

/**
 * 顺风车行程路线弹窗：展示路线标题与内容，关闭时通知 OnDismissListener
 */
class SFCRouteDialogFragment : DialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    private var onDismissListener: OnDismissListener? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    val travelId: String?
        get() = arguments?.getString(KEY_TRAVEL_ID)

    fun setOnDismissListener(listener: OnDismissListener?) {
        onDismissListener = listener
    }

    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The safe cast gives null when the model is missing or of another type. The title then
        // falls back to the trip id, and the dialog shows no message.
        val model = arguments?.getSerializable(KEY_MODEL) as? SFCRouteDialogModel
        return AlertDialog.Builder(activity)
            .setTitle(model?.title ?: travelId)
            .setMessage(model?.content)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class has handled the dismissal.
        onDismissListener?.onDismiss()
    }

    companion object {
        private const val TAG = "SFCRouteDialogFragment"
        private const val KEY_TRAVEL_ID = "travel_id"
        private const val KEY_MODEL = "route_model"

        @JvmStatic
        fun newInstance(travelId: String, model: SFCRouteDialogModel?): SFCRouteDialogFragment {
            val fragment = SFCRouteDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_TRAVEL_ID, travelId)
                putSerializable(KEY_MODEL, model)
            }
            return fragment
        }
    }
}
