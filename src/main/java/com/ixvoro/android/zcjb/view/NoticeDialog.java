package com.ixvoro.android.zcjb.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.ixvoro.android.zcjb.R;

/**
 * 系统通知提示框: tells of new system messages. "查看" closes it and calls onConfirm, "取消"
 * only closes it.
 */
public class NoticeDialog extends Dialog {

    public NoticeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_notice_dialog);
        findViewById(R.id.view_notice_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.view_notice_dialog_confirm).setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
    }

    protected void onConfirm() {
    }
}
