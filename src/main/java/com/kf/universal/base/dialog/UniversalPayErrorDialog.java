/*
 * Fills the common dialog from an ErrorMessage: its message becomes the detail and a single button
 * is chosen from the message's buttons, with no title set.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class UniversalPayErrorDialog extends UniversalPayCommonDialog {


    public void showError(ErrorMessage errorMsg) {
        setDetail(errorMsg.message);
        // Only one button is shown, and cancelBtn wins over confirmBtn when both exist; with
        // neither, a default confirm label that just dismisses is used, and reading that string
        // resource needs the fragment attached to a context.
        if (errorMsg.cancelBtn != null) {
            setButton(errorMsg.cancelBtn.text, errorMsg.cancelBtn.listener);
        } else if (errorMsg.confirmBtn != null) {
            setButton(errorMsg.confirmBtn.text, errorMsg.confirmBtn.listener);
        } else {
            setButton(getResources().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UniversalPayErrorDialog.this.dismiss();
                }
            });
        }


    }
}
