package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.didi.sdk.business.api.DialogServiceProvider.ButtonClickListener;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo;
import com.didi.sdk.business.api.DialogServiceProvider.DialogListener;
import com.didi.sdk.business.api.DialogServiceProvider.DialogProvider;
import dialog.provider.LoadingDialogProvider;
import java.util.List;

/**
 * Shows the dialog a {@link DialogInfo} describes on the given Activity (android.app.AlertDialog:
 * title, content, icon, up to three buttons) and calls back the pressed button; shows and hides
 * the loading dialog on the top Activity.
 */
public class DialogService {
    private static final DialogService INSTANCE = new DialogService();

    private DialogProvider loading;

    public static DialogService getInstance() {
        return INSTANCE;
    }

    public static DialogService instance() {
        return INSTANCE;
    }

    public Dialog showDialog(Activity activity, DialogInfo info, ButtonClickListener listener) {
        Dialog dialog = build(activity, info, listener);
        dialog.show();
        if (info.pageShowEvent != null) Tracker.getInstance().track(info.pageShowEvent.name, info.pageShowEvent.params);
        return dialog;
    }

    /** Readies activity for the dialog that follows (an intercept): the loading dialog goes first. */
    public void showDialog(Activity activity) {
        dismissLoading();
    }

    /** Intercept dialog: the highlighted button reports success, the others failure; a button's url is then opened. */
    public Dialog showInterceptDialog(Activity activity, DialogInfo info, DialogListener<Object> listener) {
        return showDialog(activity, info, (code, index, text) -> {
            DialogButtonInfo button = info.buttons.get(index);
            if (listener != null) {
                if (button.highlight) listener.onSuccess(null, null, null);
                else listener.onFailure(null, null, null);
            }
            if (button.url != null && !button.url.isEmpty()) BusinessRouter.getInstance().openScheme(activity, button.url);
        });
    }

    public DialogFragment createDialogFragment(Context context, DialogInfo info) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.info = info;
        return fragment;
    }

    /** Shows the DialogInfo dialog as a fragment on the activity; the pressed button is called back. */
    public DialogFragment show(FragmentActivity activity, DialogInfo info, ButtonClickListener listener) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.info = info;
        fragment.listener = listener;
        fragment.show(activity.getSupportFragmentManager(), "dialog_service");
        return fragment;
    }

    /** Fragment form of a DialogInfo dialog. */
    public static class InfoDialogFragment extends DialogFragment {
        DialogInfo info;
        ButtonClickListener listener;

        public InfoDialogFragment() {
            // Keep the info and listener across configuration changes.
            setRetainInstance(true);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return INSTANCE.build(getActivity(), info, listener);
        }
    }

    public void showLoading() {
        Activity activity = BusinessApi.getInstance().currentActivity();
        if (activity == null || activity.isFinishing()) return;
        dismissLoading();
        loading = LoadingDialogProvider.create(activity, null, true, true, null);
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null) loading.dismiss();
        loading = null;
    }

    public boolean isLoading() {
        return loading != null && loading.isShowing();
    }

    Dialog build(Activity activity, DialogInfo info, ButtonClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(info.title)
                .setMessage(info.content)
                .setCancelable(info.cancelable);
        if (info.iconRes != 0) builder.setIcon(info.iconRes);
        List<DialogButtonInfo> buttons = info.buttons;
        int shown = Math.min(buttons.size(), 3);
        boolean negativeSet = false;
        for (int i = 0; i < shown; i++) {
            final int index = i;
            DialogButtonInfo b = buttons.get(i);
            android.content.DialogInterface.OnClickListener click = (d, which) -> {
                if (b.clickEvent != null) Tracker.getInstance().track(b.clickEvent.name, b.clickEvent.params);
                if (listener != null) listener.onButtonClick(b.code(), index, b.text);
            };
            // The highlighted (or last shown) button is the positive one, the first other the negative.
            if (b.highlight || (i == shown - 1 && !hasHighlight(buttons))) builder.setPositiveButton(b.text, click);
            else if (!negativeSet) {
                builder.setNegativeButton(b.text, click);
                negativeSet = true;
            } else builder.setNeutralButton(b.text, click);
        }
        return builder.create();
    }

    private static boolean hasHighlight(List<DialogButtonInfo> buttons) {
        for (DialogButtonInfo b : buttons) if (b.highlight) return true;
        return false;
    }
}
