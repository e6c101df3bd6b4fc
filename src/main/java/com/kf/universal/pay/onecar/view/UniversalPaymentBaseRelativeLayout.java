/*
 * A RelativeLayout whose public intercept flag, set through setIntercept or directly, decides on
 * each touch whether its children receive events.
 */
package com.kf.universal.pay.onecar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class UniversalPaymentBaseRelativeLayout extends RelativeLayout {
    /**
     * Defaults to false, so children get touches until it is set.
     */
    public boolean intercept;

    public UniversalPaymentBaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable makes the layout consume the touches it intercepts instead of letting
        // them pass to views beneath it.
        setClickable(true);
    }

    public boolean getIntercept() {
        return this.intercept;
    }

    // When intercept is set, touch events are kept from reaching the children.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return this.intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
