// Stand-in for the map assistant SDK (com.didi.map.sdk.assistant): the assistant's view that the
// sug presenter shows above the keyboard.
package com.didi.map.sdk.assistant.orange;

import android.view.View;

public interface OrangeView {
    View getRealView();

    void setVisibility(int visibility);
}
