/*
 * Builds an untitled spinner dialog on a transparent window; callers get it only through
 * newInstance, as the constructor is private, and show it with showLoading.
 */
package com.ixvoro.android.zcjb.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.ixvoro.android.zcjb.R;

/**
 * 加载框: a small dialog with a spinner. Back dismisses it, a tap outside does not.
 */
public class LoadingDialog extends Dialog {

    public static LoadingDialog newInstance(Context context) {
        return new LoadingDialog(context);
    }

    private LoadingDialog(Context context) {
        super(context);
        // The title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_loading_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public void showLoading() {
        // A second call while the dialog is already showing does nothing.
        if (!isShowing()) {
            show();
        }
    }
}
