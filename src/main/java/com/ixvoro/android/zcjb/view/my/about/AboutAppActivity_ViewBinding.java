/*
 * Wires AboutAppActivity to its layout. The constructor looks up each required view by id, casts
 * it into the activity's fields and attaches a debounced click listener to the code image. unbind
 * reverses all of this and may run only once.
 */
package com.ixvoro.android.zcjb.view.my.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
    private AboutAppActivity target;

    /**
     * Kept so that unbind can detach the listener from the same view it was set on.
     */
    private View codeView;

    @UiThread
    public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another class; the
        // string names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_about_app_toolbar, "field 'toolbar'", Toolbar.class);
        target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.activity_about_app_versionNameTv, "field 'versionNameTv'", TextView.class);
        target.patchInfoTV = Utils.findRequiredViewAsType(source, R.id.activity_about_app_patchInfoTV, "field 'patchInfoTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_about_app_codeIV, "method 'onClick'");
        codeView = view;
        // DebouncingOnClickListener filters rapid repeated taps before it forwards a click to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutAppActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.versionNameTv = null;

        target.patchInfoTV = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        codeView.setOnClickListener(null);
        codeView = null;
    }
}
