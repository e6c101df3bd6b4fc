// Stand-in for the map assistant SDK (com.didi.map.sdk.assistant): the sug list view shown above
// the keyboard.
package com.didi.map.sdk.assistant.orange.sug;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.didi.map.sdk.assistant.orange.OrangeView;

public class SugOrangeView extends FrameLayout implements OrangeView {
    public SugOrangeView(Context context) {
        super(context);
    }

    @Override
    public View getRealView() {
        return this;
    }
}
