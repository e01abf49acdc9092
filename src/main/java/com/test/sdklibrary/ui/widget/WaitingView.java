/*
 * Shows a spinner in a dialog over the given activity; the dialog is created on the first show and
 * reused after that. The user cannot cancel it, so it stays until dismiss is called. Repeated show
 * or dismiss calls are ignored when the dialog is already in that state.
 */
package com.test.sdklibrary.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A modal loading indicator over an activity.
 */
public class WaitingView {

    private final Activity activity;

    private Dialog dialog;

    public WaitingView(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(new ProgressBar(activity));
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
