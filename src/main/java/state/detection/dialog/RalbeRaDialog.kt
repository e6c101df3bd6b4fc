/*
 * Shows the parent bottom-style dialog with its image forced to a 150dp square and its text size
 * set to 18.
 */
package state.detection.dialog

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.toDimenPx
import com.didi.sdk.tools.widgets.KfTextView

class RalbeRaDialog(dialogInfo: DialogServiceProvider.DialogInfo) : HHDialogFragment(dialogInfo) {
    override fun getImageView(): ImageView? {
        return super.getImageView()?.apply {
            // The params are assigned back to the view, not just changed in place, so the view
            // picks up the new size; a null image view is returned as null.
            this.layoutParams = this.layoutParams.apply {
                width = R.dimen._150_dp.toDimenPx()
                height = R.dimen._150_dp.toDimenPx()
            }
        }
    }

    override fun getTextView(): KfTextView? {
        return super.getTextView()?.apply {
            textSize = 18f
        }
    }
}
