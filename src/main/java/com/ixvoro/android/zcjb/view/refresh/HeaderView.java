/*
 * Draws the pull-to-refresh header: a coloured band with two identical refresh_gold_icon images at
 * the top centre and a pig image below them, driven by PullToRefreshLayout. While the header is
 * dragged into view, the layout calls scalePig, which stretches the pig sideways. Once a refresh
 * starts, it calls startBounceAnimation, which drops both icons onto the pig in an endless
 * staggered loop. That animation takes its distances from laid-out view positions, so it only
 * works after the header has been laid out.
 */
package com.ixvoro.android.zcjb.view.refresh;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.DensityUtil;

public class HeaderView extends RelativeLayout {

    private ImageView goldIconFirst;
    private ImageView pigImage;
    private ImageView goldIconSecond;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The children are built in code, not inflated. All three use CENTER_HORIZONTAL, so they share
     * one vertical centre line.
     */
    private void initViews() {
        setBackgroundColor(Color.parseColor("#F27F5A"));

        goldIconFirst = new ImageView(getContext());
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.addRule(CENTER_HORIZONTAL);
        iconParams.topMargin = DensityUtil.dip2px(5f);
        goldIconFirst.setLayoutParams(iconParams);
        goldIconFirst.setScaleType(ImageView.ScaleType.CENTER_CROP);
        goldIconFirst.setImageResource(R.drawable.refresh_gold_icon);
        addView(goldIconFirst);
        // The id is set before pigParams is built because the BELOW rule reads
        // goldIconFirst.getId(); before setId that call returns View.NO_ID, and the rule would
        // anchor to no view.
        goldIconFirst.setId(1000);

        // Without an id or a BELOW rule, the second icon gets exactly the same position as the
        // first and overlaps it until the staggered animation separates them.
        goldIconSecond = new ImageView(getContext());
        LayoutParams iconParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams2.addRule(CENTER_HORIZONTAL);
        iconParams2.topMargin = DensityUtil.dip2px(5f);
        goldIconSecond.setLayoutParams(iconParams2);
        goldIconSecond.setScaleType(ImageView.ScaleType.CENTER_CROP);
        goldIconSecond.setImageResource(R.drawable.refresh_gold_icon);
        addView(goldIconSecond);


        pigImage = new ImageView(getContext());
        LayoutParams pigParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pigParams.addRule(CENTER_HORIZONTAL);
        pigParams.topMargin = DensityUtil.dip2px(20f);
        pigParams.bottomMargin = DensityUtil.dip2px(5f);
        pigParams.addRule(BELOW, goldIconFirst.getId());
        pigImage.setLayoutParams(pigParams);
        pigImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pigImage.setImageResource(R.drawable.refresh_pig);
        addView(pigImage);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Built on the first startBounceAnimation call and reused by later calls, so the drop distance
     * stays fixed at whatever the layout was then.
     */
    AnimatorSet animatorSet;

    public void startBounceAnimation() {
        if (animatorSet == null) {
            float start = goldIconFirst.getTranslationY();
            // The distance runs from the icon's bottom to the pig's top, plus half the icon's
            // width, so the icon sinks into the pig. Example: pig top 100, icon bottom 40, width
            // 30 gives 100 - 40 + 15 = 75 px.
            float end = pigImage.getTop() - goldIconFirst.getBottom() + goldIconFirst.getWidth() / 2f;
            ObjectAnimator anim = ObjectAnimator.ofFloat(goldIconFirst, "translationY", start, end);
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.setRepeatMode(ValueAnimator.RESTART);
            anim.setDuration(300);

            ObjectAnimator anim2 = ObjectAnimator.ofFloat(goldIconSecond, "translationY", start, end);
            anim2.setRepeatCount(ValueAnimator.INFINITE);
            anim2.setRepeatMode(ValueAnimator.RESTART);
            anim2.setDuration(300);

            animatorSet = new AnimatorSet();
            animatorSet.play(anim);
            // after(150) delays the second icon by half of the 300 ms cycle, so the two icons fall
            // alternately instead of together.
            animatorSet.play(anim2).after(150);
        }

        animatorSet.start();
    }

    public void scalePig(float length) {
        // The zero duration makes the change immediate on every drag step. Only scaleX changes,
        // from 1 when length is 0 up to 1.5 when length is 1; for example, 0.5 gives 1.25.
        pigImage.animate().setDuration(0).scaleX(1 + length / 2f).start();
    }


}
