/*
 * Shows a bottom-anchored, full-width dialog with an optional title, a detail text, a close
 * control and one action button. Callers fill the title, detail, button text and listener through
 * the setters. onCreateView styles the window and inflates the layout, onViewCreated finds the
 * views and copies those fields into them, and onStart sizes and positions the window. The fields
 * are read only once, in onViewCreated, so the setters must be called before the dialog's view is
 * created; later changes do not reach the views.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

public class UniversalPayCommonDialog extends BaseDialogFragment {
    public View closeButton;
    public TextView titleView, detailView;
    public TextView confirmButton;
    public String detail;
    public String title;
    public String buttonText;
    /**
     * Stored by setButton and run from the action button's click before the dialog is dismissed;
     * it may be null.
     */
    public View.OnClickListener buttonListener;


    
    public interface OnBtnClickListener {
        void onButtonClick(DialogFragment dialogFragment, int buttonId);
    }

    /**
     * Looks up the four child views by id in the inflated layout; the close control only dismisses
     * and never calls buttonListener.
     */
    private void initViews(View itemView) {
        closeButton = itemView.findViewById(R.id.universal_common_dialog_close);
        titleView = (TextView) itemView.findViewById(R.id.universal_common_dialog_title);
        detailView = (TextView) itemView.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = (TextView) itemView.findViewById(R.id.universal_common_dialog_btn);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bindData() {
        confirmButton.setText(buttonText);
        // The listener runs first and dismiss follows whether or not a listener is set, so a click
        // on the action button always closes the dialog.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onClick(v);
                }
                dismiss();
            }
        });
        detailView.setText(detail);

        // A null or empty title hides the title view with GONE, so it takes no space instead of
        // leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setButton(String buttonText, View.OnClickListener buttonListener) {
        this.buttonText = buttonText;
        this.buttonListener = buttonListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        // Window settings are applied here, before the returned view is placed in the dialog,
        // because a window feature has to be requested before content is set; the transparent
        // background lets the layout's own shape show through.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;

        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Done in onStart because the dialog's window is ready by then; the width is the
            // display's full pixel width, e.g. 1080 on a 1080-pixel-wide screen, and the height
            // wraps the content.
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before bindData writes the stored fields into them.
        initViews(view);
        bindData();
    }




}
