package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Stand-in for MPAndroidChart 3.0.x: the base of round charts. It keeps the rotation (degrees,
 * clockwise from three o'clock), which a drag turns when rotation is enabled and spin animates.
 */
public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    /** Centre of the last draw, in px. */
    protected float mCenterX;
    protected float mCenterY;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = (angle % 360f + 360f) % 360f;
        invalidate();
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    /** Whether a drag turns the chart. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Turns the chart from one rotation angle to another. */
    public void spin(int durationMillis, float fromAngle, float toAngle, Easing.EasingOption easing) {
        setRotationAngle(fromAngle);
        animateValue(fromAngle, toAngle, durationMillis, Easing.getEasingFunctionFromOption(easing),
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setRotationAngle((Float) animation.getAnimatedValue());
                    }
                });
    }

    /** Angle of pixel (x, y) around the centre, in degrees clockwise from three o'clock. */
    protected float angleForPoint(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX));
        return (float) ((angle + 360.0) % 360.0);
    }

    @Override
    protected void onDrag(float lastX, float lastY, float x, float y) {
        if (!mRotationEnabled) return;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        setRotationAngle(mRotationAngle + angleForPoint(x, y) - angleForPoint(lastX, lastY));
    }
}
