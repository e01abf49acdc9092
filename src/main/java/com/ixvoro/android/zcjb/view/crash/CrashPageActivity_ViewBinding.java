/*
 * Wires CrashPageActivity's views for ButterKnife. The constructor looks up the feedback field and
 * send button in the given root view and routes button clicks to onClick, and unbind releases them
 * again.
 */
package com.ixvoro.android.zcjb.view.crash;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class CrashPageActivity_ViewBinding implements Unbinder {
    private CrashPageActivity target;
    /**
     * Kept so unbind can detach the click listener from the send button.
     */
    private View view2;

    @UiThread
    public CrashPageActivity_ViewBinding(final CrashPageActivity target, View source) {
        this.target = target;

        View view;
        target.etFeedback = Utils.findRequiredViewAsType(source, R.id.activity_crash_page_et_feedback, "field 'etFeedback'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_crash_page_btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = Utils.castView(view, R.id.activity_crash_page_btn_send, "field 'btnSend'", Button.class);
        view2 = view;
        // The debouncing listener drops further clicks that arrive in quick succession, so a fast
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CrashPageActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFeedback = null;
        target.btnSend = null;

        view2.setOnClickListener(null);
        view2 = null;
    }
}
