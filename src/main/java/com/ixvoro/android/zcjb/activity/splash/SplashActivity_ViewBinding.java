/*
 * Binds SplashActivity's two view fields to their layout views and routes clicks on the skip text
 * to SplashActivity.onClick through a debouncing listener; unbind clears both fields and the
 * listener again.
 */
package com.ixvoro.android.zcjb.activity.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;
    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View dropTvView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.adPicIv = Utils.findRequiredViewAsType(source, R.id.activity_splash_picture, "field 'adPicIv'", ImageView.class);
        View dropTvSource = Utils.findRequiredView(source, R.id.activity_splash_time, "field 'dropTv' and method 'onClick'");
        target.dropTv = Utils.castView(dropTvSource, R.id.activity_splash_time, "field 'dropTv'", TextView.class);
        dropTvView = dropTvSource;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding one to onClick.
        dropTvSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.adPicIv = null;
        target.dropTv = null;

        dropTvView.setOnClickListener(null);
        dropTvView = null;
    }

}
