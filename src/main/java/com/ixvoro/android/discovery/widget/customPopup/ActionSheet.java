package com.ixvoro.android.discovery.widget.customPopup;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A list of actions shown as soon as it is made. The chosen index goes to the listener.
 */
public class ActionSheet {

    public interface OnItemClickListener {
        void onClick(int index);
    }

    private final AlertDialog dialog;
    private OnItemClickListener listener;

    public ActionSheet(Activity activity, String[] items) {
        dialog = new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onClick(which);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public ActionSheet setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
