/*
 * Callbacks receiving the window's visible bottom, despite the parameter name, when the keyboard
 * shows or hides.
 */
package ui.keyboard;

public interface KeyboardListener {

    public void onKeyboardShown(int visibleHight);

    public void onKeyboardHidden(int visibleHight);
}
