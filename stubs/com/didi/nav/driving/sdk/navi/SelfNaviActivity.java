// Stands in for the navigation SDK's own-navigation screen (com.didi.nav.driving.sdk.navi.SelfNaviActivity):
// P1() opens it from the application context.
package com.didi.nav.driving.sdk.navi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public class SelfNaviActivity extends Activity {

    public static void P1() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                app.startActivity(new Intent(app, SelfNaviActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (ReflectiveOperationException e) {
            // no application: nothing to open from
        }
    }
}
