/*
 * Interception decides whether the container takes over a gesture from its children. With
 * scrollable false, its initial value, it never intercepts, so every touch reaches the page.
 */
package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Page container that shows one page at a time; paging by swipe is off unless enabled, so pages
 * change only through their tabs.
 */
public class XViewPager extends FrameLayout {
    private boolean scrollable;

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // FrameLayout's own interception is consulted only when scrollable is true.
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
