/*
 * Dialog base whose show skips an activity that is null, finishing or past onSaveInstanceState.
 */
package com.kf.universal.base.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/** Base of the pay dialogs: shown on an activity under a tag, without crashing once state is saved. */
public class BaseDialogFragment extends DialogFragment {

    public void show(FragmentActivity activity, String tag) {
        // A fragment commit after state is saved throws IllegalStateException, so the dialog is
        // silently not shown.
        if (activity == null || activity.isFinishing()
                || activity.getSupportFragmentManager().isStateSaved()) return;
        show(activity.getSupportFragmentManager(), tag);
    }
}
