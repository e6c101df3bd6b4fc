/*
 * Contract for building Android dialogs. A theme style is looked up from a Context, and a dialog
 * is built for an Activity from an int message and an int style, optionally with a cancel
 * listener.
 */
package app.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 创建弹框的接口
 * 
 */
public interface DialogFactory {

    /**
     * Each value equals its suffix. The run skips 12, so not every number from 0 to 20 has a
     * constant.
     */
    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_11 = 11;
    int CODE_13 = 13;
    int CODE_14 = 14;
    int CODE_15 = 15;
    int CODE_16 = 16;
    int CODE_17 = 17;
    int CODE_18 = 18;
    int CODE_19 = 19;
    int CODE_20 = 20;

    /**
     * 获得样式
     * @param context
     */
    int getThemeStyle(Context context);

    /**
     * 创建一个弹框.
     * @param activity
     * @param msg
     * @param style
     */
    Dialog createDialog(Activity activity, int msg, int style);

    /**
     * 创建一个带取消监听的弹框.
     * @param activity
     * @param msg
     * @param style
     * @param cancelListener
     */
    Dialog createDialogWithCancel(Activity activity, int msg, int style, DialogInterface.OnCancelListener cancelListener);
}
