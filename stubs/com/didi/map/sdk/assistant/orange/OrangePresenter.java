// Stand-in for the map assistant SDK (com.didi.map.sdk.assistant): the base presenter of the
// assistant's sug view. It makes the view for a search, adds it to the Activity's content, shows
// and hides it.
package com.didi.map.sdk.assistant.orange;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.didi.map.sdk.assistant.R;
import com.didi.map.sdk.assistant.orange.sug.FloatOrangeView;
import com.didi.map.sdk.assistant.orange.sug.SugOrangeView;

public class OrangePresenter {
    public final Context context;
    public final String bizType;
    public OrangeView orangeView;

    public OrangePresenter(Context context, String bizType) {
        this.context = context;
        this.bizType = bizType;
    }

    /** Makes the view for the search and adds it, hidden, to the Activity's content. */
    public void initView(eighteennuzkrh_2.SearchParams params) {
        View view;
        if (params != null && params.floating) {
            view = new FloatOrangeView(context);
            view.setId(R.id.ddvoice_orange_icon_on_keyboard_id);
        } else {
            view = new SugOrangeView(context);
        }
        view.setVisibility(View.GONE);
        orangeView = (OrangeView) view;
        if (context instanceof Activity) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            if (content != null) {
                content.addView(view);
            }
        }
    }

    /** Whether the view may show in this context: a live Activity and a view made. */
    public boolean canShow(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing() && orangeView != null;
    }

    /** Shows the view. */
    public void show() {
        if (orangeView != null) {
            orangeView.setVisibility(View.VISIBLE);
        }
    }

    public void log(String msg) {
        Log.d("OrangePresenter", msg);
    }

    public void onDestroy() {
        orangeView = null;
    }
}
