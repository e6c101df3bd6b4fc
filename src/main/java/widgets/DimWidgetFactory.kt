/*
 * Contract that builds a Dialog2 from a Context and a dimEnable flag.
 */
package widgets

import android.content.Context

interface DimWidgetFactory {
    fun dimWidget(context: Context, dimEnable: Boolean): Dialog2
}
