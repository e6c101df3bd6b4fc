// Stand-in for the map assistant SDK (com.didi.map.sdk.assistant): the floating assistant icon
// shown over the Activity's content above the keyboard.
package com.didi.map.sdk.assistant.orange.sug;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.didi.map.sdk.assistant.orange.OrangeView;

public class FloatOrangeView extends FrameLayout implements OrangeView {
    public FloatOrangeView(Context context) {
        super(context);
    }

    @Override
    public View getRealView() {
        return this;
    }
}
