/*
 * Dispatches a code with message and extra strings against a Context, and can be switched on or
 * off.
 */
package app.serving;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ServingDispatcher {
    String PARAMS_MSG = "params_msg";
    String PARAMS_SCENE = "params_scene";

    void dispatch(Context context, int code, String message, String extra);

    void setEnabled(boolean enabled);

    /**
     * SOURCE retention keeps SceneSource out of class files, so it only groups these constants at
     * source level.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SceneSource {
        int SOURCE_1 = 1;
        int SOURCE_2 = 2;
        int SOURCE_3 = 3;
    }
}
