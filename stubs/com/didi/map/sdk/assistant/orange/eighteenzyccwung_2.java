// Stand-in for the map assistant SDK (com.didi.map.sdk.assistant): the base presenter of the
// assistant's sug view. It makes the view for a search, adds it to the Activity's content, shows
// and hides it. Names kept as the app calls them.
package com.didi.map.sdk.assistant.orange;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.didi.map.sdk.assistant.R;
import com.didi.map.sdk.assistant.orange.sug.FloatOrangeView;
import com.didi.map.sdk.assistant.orange.sug.SugOrangeView;

public class eighteenzyccwung_2 {
    public final Context eighteensixooee;
    public final String bizType;
    public OrangeView eighteensvgespfrm;

    public eighteenzyccwung_2(Context context, String bizType) {
        this.eighteensixooee = context;
        this.bizType = bizType;
    }

    /** Makes the view for the search and adds it, hidden, to the Activity's content. */
    public void eighteenyclvlgdg(eighteennuzkrh_2.eighteenzyccwung_2 params) {
        View view;
        if (params != null && params.floating) {
            view = new FloatOrangeView(eighteensixooee);
            view.setId(R.id.ddvoice_orange_icon_on_keyboard_id);
        } else {
            view = new SugOrangeView(eighteensixooee);
        }
        view.setVisibility(View.GONE);
        eighteensvgespfrm = (OrangeView) view;
        if (eighteensixooee instanceof Activity) {
            ViewGroup content = ((Activity) eighteensixooee).findViewById(android.R.id.content);
            if (content != null) {
                content.addView(view);
            }
        }
    }

    /** Whether the view may show in this context: a live Activity and a view made. */
    public boolean eighteenyuvmsva(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing() && eighteensvgespfrm != null;
    }

    /** Shows the view. */
    public void eighteenrleeo() {
        if (eighteensvgespfrm != null) {
            eighteensvgespfrm.setVisibility(View.VISIBLE);
        }
    }

    public void eighteengqxjhhgn(String msg) {
        Log.d("OrangePresenter", msg);
    }

    public void onDestroy() {
        eighteensvgespfrm = null;
    }
}
