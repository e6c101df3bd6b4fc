// Stand-in for the map assistant SDK (com.didi.map.sdk.assistant): asks a presenter whether the
// soft keyboard is shown.
package com.didi.map.sdk.assistant.orange;

public interface KeyboardState {
    boolean isKeyboardShowing();
}
