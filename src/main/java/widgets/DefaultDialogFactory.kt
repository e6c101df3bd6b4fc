/*
 * Factory that returns a plain Dialog2 with the requested dimming.
 */
package widgets

import android.content.Context

/**
 * Makes the standard loading dialog.
 */
class DefaultDialogFactory : DimWidgetFactory {
    override fun dimWidget(context: Context, dimEnable: Boolean): Dialog2 = Dialog2(context, dimEnable)
}
