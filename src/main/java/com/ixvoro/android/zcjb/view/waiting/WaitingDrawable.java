/*
 * Draws a looping spinner made of three arcs. All three share one start angle and one color at
 * different alphas, and they rotate around the center of the bounds. A ValueAnimator runs from 0
 * to 1 over 1200 ms and repeats forever, passing each frame's value to applyProgress.
 * applyProgress moves the trims, picks each arc's sweep and sets the rotation, then invalidateSelf
 * makes draw paint the new state. At each repeat the listener saves the trims as the base for the
 * next cycle and steps rotationCount from 0 to 4, and start resets the trims before starting the
 * animator.
 */
package com.ixvoro.android.zcjb.view.waiting;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.ixvoro.android.zcjb.util.DensityUtil;

public class WaitingDrawable extends Drawable implements Animatable {
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
    private static final Interpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    private static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    private Rect bounds;
    private final RectF arcBounds = new RectF();
    /**
     * Pixels taken off each side of the bounds to get the rectangle the arcs follow.
     */
    private int borderInset;
    /**
     * Angles in degrees; each arc spans from endTrim to startTrim, and each trim advances 288
     * degrees per cycle.
     */
    private float startTrim;
    private float endTrim;
    /**
     * Cycle index from 0 to 4; each step adds 216 degrees to the rotation.
     */
    private float rotationCount;
    private float rotation;
    /**
     * Trim values at the end of the last cycle, which applyProgress adds each cycle's 288-degree
     * movement to.
     */
    private float previousEndTrim;
    private float previousStartTrim;
    private Paint paint;
    private ValueAnimator animator;
    private int color;
    /**
     * Derived in setColor: the first color has a third of the alpha, the second two thirds, and
     * the third the full alpha.
     */
    private int colorFirst;
    private int colorSecond;
    private int colorThird;
    /**
     * Sweep of each arc in degrees, set by applyProgress and reset to 0.1 by resetTrims.
     */
    private float arcSweepFirst;
    private float arcSweepSecond;
    private float arcSweepThird;

    public WaitingDrawable() {
        setupAnimator();
        setupPaint();
    }

    private void setupAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float v = (float) valueAnimator.getAnimatedValue();
                applyProgress(v);
                invalidateSelf();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animator) {
                super.onAnimationRepeat(animator);
                // Save the trims before startTrim is overwritten, so previousStartTrim keeps the
                // finished cycle's value. At the end of a cycle both trims have moved 288 degrees
                // and are equal, for example 288 and 288 after the first cycle.
                saveTrimState();
                startTrim = endTrim;
                // Mod 5 because five cycles of 216 degrees make 1080, three whole turns, so
                // wrapping to 0 leaves the drawn angle unchanged.
                rotationCount = (rotationCount + 1) % 5;
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                rotationCount = 0;
            }
        });
        animator.setDuration(1200);
    }

    private void setupPaint() {
        // setColor only stores the derived colors and never touches paint, so it can run before
        // paint is created.
        setColor(Color.WHITE);

        paint = new Paint();
        paint.setAntiAlias(true);
        // Default stroke of 6dp; setStrokeWidth replaces it with a value in pixels.
        paint.setStrokeWidth(DensityUtil.dp2px(6f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setStrokeWidth(int i) {
        paint.setStrokeWidth(i);
    }

    public void setBorderInset(int i) {
        this.borderInset = i;
    }

    /**
     * Recomputes all three arc colors; with white, the first is 0x55FFFFFF and the second
     * 0xAAFFFFFF.
     */
    public void setColor(@ColorInt int color) {
        this.color = color;
        colorFirst = dimColor(this.color);
        colorSecond = fadeColor(this.color);
        colorThird = this.color;
    }

    @Override
    public void draw(Canvas canvas) {
        bounds = getBounds();

        final int saveCount = canvas.save();
        // Rotates the whole canvas around the center; restoreToCount below undoes it, so later
        // drawing on the canvas is not rotated.
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());

        final RectF arcBounds = this.arcBounds;
        arcBounds.set(bounds);
        arcBounds.inset(borderInset, borderInset);

        // All three arcs start at endTrim and sweep toward startTrim. The full-alpha third arc is
        // drawn last, on top of the dimmer, longer ones.
        paint.setColor(colorFirst);
        canvas.drawArc(arcBounds, endTrim, arcSweepFirst, false, paint);

        paint.setColor(colorSecond);
        canvas.drawArc(arcBounds, endTrim, arcSweepSecond, false, paint);

        paint.setColor(colorThird);
        canvas.drawArc(arcBounds, endTrim, arcSweepThird, false, paint);

        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    /**
     * Updates the arcs for the given progress: the first half moves startTrim,
     * the second half moves endTrim.
     */
    public void applyProgress(float progress) {
        // Example at progress 0.5 in the first cycle: the interpolation gives 1, so startTrim is
        // 288 and endTrim is 0. trimDelta is then -288 and fraction is 1, both scl values are 0,
        // and the sweeps are 288, 252 and 180.
        if (progress <= .5f) {
            startTrim = previousStartTrim + FAST_OUT_SLOW_IN_INTERPOLATOR.getInterpolation(progress / .5f) * 288;
            // A gap of 0.1 degree or less is replaced by 0.1, so the sweep never becomes exactly
            // zero.
            float trimDelta = Math.abs(this.endTrim - startTrim) > 0.1f ? (this.endTrim - startTrim) : 0.1f;
            float fraction = Math.abs(trimDelta) / 288f;

            // The decelerate curve lies above the linear one and the accelerate curve below it. So
            // scl1 lengthens the first arc and scl2 shortens the third, and both are 0 at fraction
            // 0 and at fraction 1.
            float scl1 = DECELERATE_INTERPOLATOR.getInterpolation(fraction) - LINEAR_INTERPOLATOR.getInterpolation(fraction);
            float scl2 = ACCELERATE_INTERPOLATOR.getInterpolation(fraction) - LINEAR_INTERPOLATOR.getInterpolation(fraction);

            this.arcSweepFirst = (scl1 + 1) * -trimDelta;
            this.arcSweepSecond = -trimDelta * 0.875f;
            this.arcSweepThird = -trimDelta * 0.625f * (scl2 + 1);
        }

        // In this half trimDelta goes from -288 toward 0. While the gap is above 252 degrees, the
        // first arc follows it and the others keep 252 and 180. Between 180 and 252, the second
        // arc follows and the first drops to 0.1. Below 180, only the third arc follows.
        if (progress > 0.5f) {
            this.endTrim = this.previousEndTrim + FAST_OUT_SLOW_IN_INTERPOLATOR.getInterpolation((progress - .5f) / .5f) * 288;
            float trimDelta = Math.abs(this.endTrim - startTrim) > 0.1f ? (this.endTrim - startTrim) : 0.1f;
            float fraction = Math.abs(trimDelta) / 288f;

            if (fraction > 0.875f) {
                this.arcSweepFirst = -trimDelta;
                this.arcSweepSecond = 252f;
                this.arcSweepThird = 180f;
            } else if (fraction > 0.625f) {
                this.arcSweepFirst = 0.1f;
                this.arcSweepSecond = -trimDelta;
                this.arcSweepThird = 180f;
            } else {
                this.arcSweepFirst = 0.1f;
                this.arcSweepSecond = 0.1f;
                this.arcSweepThird = -trimDelta;
            }
        }
        // For example, progress 1 in cycle 0 gives 216, and progress 0 in cycle 1 also gives 216,
        // so the angle has no jump across repeats.
        this.rotation = progress * 216 + rotationCount / 5f * 1080;
    }

    @Override
    public void start() {
        // Reset first, so the animator's first frame builds on zero trims and not on the state
        // left by an earlier run.
        resetTrims();
        animator.start();
    }

    @Override
    public void stop() {
        // cancel leaves the last trims and rotation in place until the next start resets them.
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    private void saveTrimState() {
        previousEndTrim = endTrim;
        previousStartTrim = startTrim;
    }

    private void resetTrims() {
        previousEndTrim = 0;
        previousStartTrim = 0;
        endTrim = 0;
        startTrim = 0;
        arcSweepFirst = 0.1f;
        arcSweepSecond = 0.1f;
        arcSweepThird = 0.1f;
    }

    // Same color with a third of its alpha.
    private int dimColor(int color) {
        // The shift binds tighter than the mask, so each channel is shifted down and then masked
        // to 0..255; an alpha of 255 becomes 85.
        int alpha = (color >> 24 & 255) / 3;
        int red = color >> 16 & 255;
        int green = color >> 8 & 255;
        int blue = color & 255;
        return blue | (red << 16) | (alpha << 24) | (green << 8);
    }

    // Same color with two thirds of its alpha.
    private int fadeColor(int color) {
        // Multiplies before dividing: an alpha of 255 gives 510 / 3 = 170.
        int alpha = 2 * (color >> 24 & 255) / 3;
        int red = color >> 16 & 255;
        int green = color >> 8 & 255;
        int blue = color & 255;
        return blue | (red << 16) | (alpha << 24) | (green << 8);
    }
}
