/*
 * Contract to attach a KeyboardListener to a view, detach it, and close.
 */
package ui.keyboard;

import android.view.View;

public interface KeyboardObserver {

    public void attach(View view, KeyboardListener listener);

    public void detach(View view);

    public void close();
}
