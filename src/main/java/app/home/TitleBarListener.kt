/*
 * Callback that receives the title bar's new height each time it changes.
 */
package app.home

interface TitleBarListener {
    fun onTitleBarHeightChanged(height: Int);
}
