/*
 * Wraps the platform InputMethodManager to show, toggle or hide the soft keyboard. Each method
 * fetches the service again through ServiceUtil and keeps no state between calls.
 */
package keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peltelin.driver.util.ServiceUtil;

/**
 * 键盘工具类
 *
 */
public class KeyboardUtils {

    /**
     * 显示键盘
     */
    public static void showKeyboard(Context context, final View view) {
        InputMethodManager imm = (InputMethodManager)ServiceUtil.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not made by the user. A later hide with
        // HIDE_NOT_ALWAYS may therefore close the keyboard.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 显示或隐藏键盘
     *
     * @param context 上下文
     */
    public static void toggleKeyboard(Context context) {
        // No view or window token is needed here. A show flag of 0 plus HIDE_NOT_ALWAYS lets this
        // call close a keyboard opened implicitly.
        InputMethodManager imm = (InputMethodManager)ServiceUtil.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        // 作用为切换状态
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘
     *
     * @param view 隐藏键盘的view
     */
    public static void hideKeyboard(Context context, View view) {
        // The token comes from the view's window, so any view in that window works.
        // HIDE_NOT_ALWAYS leaves open a keyboard the user forced open.
        InputMethodManager imm = (InputMethodManager)ServiceUtil.getSystemService(context,Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
