// Stand-in for com.google.android.material.tabs.TabLayout (Material Components, AAR-only): the horizontal scrolling strip
// the tab bar lives in: its tabs are TextViews in a row; tapping one selects it and tells the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strip = new LinearLayout(context);
        addView(strip);
    }

    /** Called with the position of the tab that became selected. */
    public interface OnTabSelectedListener {
        /**
         * Takes the tab's position instead of the Tab, unlike Material, whose listener gets
         * onTabSelected(Tab) and also has onTabUnselected and onTabReselected.
         */
        void onTabSelected(int position);
    }

    public class Tab {
        final TextView view = new TextView(getContext());

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return view.getText();
        }

        public void select() {
            selectTab(tabs.indexOf(this));
        }
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        tab.view.setPadding(32, 16, 32, 16);
        tab.view.setOnClickListener(v -> tab.select());
        strip.addView(tab.view);
        if (selected < 0) selectTab(0);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void selectTab(int position) {
        // Tapping the already selected tab does nothing here, while Material calls
        // onTabReselected.
        if (position < 0 || position == selected) return;
        selected = position;
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).view.setSelected(i == position);
        for (OnTabSelectedListener l : listeners) l.onTabSelected(position);
    }
}
