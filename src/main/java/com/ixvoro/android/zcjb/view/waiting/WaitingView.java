/*
 * Full-screen overlay that shows the spinner drawable in a centered 60dp image over a background
 * resource. show attaches the overlay to the hosting activity's decor view and starts the
 * animation, and hide detaches it and stops the animation. isShowing reports whether the overlay
 * has a parent. The view is clickable, so while it is shown it takes the taps meant for the views
 * beneath it.
 */
package com.ixvoro.android.zcjb.view.waiting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.DensityUtil;

public class WaitingView extends RelativeLayout {

    private ImageView imageView = null;

    private WaitingDrawable drawable = new WaitingDrawable();

    public WaitingView(Context context) {
        super(context);

        // Values in pixels: a 10dp inset, and a 5dp stroke that replaces the drawable's 6dp
        // default.
        drawable.setBorderInset(DensityUtil.dp2px(10f));
        drawable.setStrokeWidth(DensityUtil.dp2px(5f));
        drawable.setColor(Color.parseColor("#f47e56"));

        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setClickable(true);

        imageView = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(DensityUtil.dp2px(60f), DensityUtil.dp2px(60f));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        imageView.setLayoutParams(layoutParams);
        imageView.setBackgroundResource(R.drawable.view_waiting_bg);

        imageView.setImageDrawable(drawable);

        addView(imageView);
    }

    public synchronized void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        // Stops the animator even when the view had no parent.
        drawable.stop();
    }

    public synchronized void show() {
        // Already attached, so return without adding the view a second time.
        if (getParent() != null) {
            return;
        }

        // Only an Activity context has a window to attach to; with any other context, show does
        // nothing.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            rootView.addView(this);
            drawable.start();
        }
    }

    public boolean isShowing() {
        ViewGroup parent = (ViewGroup) getParent();
        return parent != null;
    }

    // The base screens call these names.
    public void showWaiting() { show(); }
    public void dismissWaiting() { hide(); }
    public boolean isWaitingShown() { return isShowing(); }
}
