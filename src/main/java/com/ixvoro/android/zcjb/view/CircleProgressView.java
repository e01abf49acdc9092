/*
 * Draws an animated ring gauge: a gradient arc whose sweep is a share of maxDegree, an optional
 * full-length background arc, a centered number followed by a percent sign, and an optional label
 * beneath. The constructor reads colors, angles and text sizes from attributes, and initPaints
 * builds the paints. onMeasure calls updateLayout to size the arc box and attach the sweep
 * gradient before onDraw uses them. setData animates progress and displayText from zero to the
 * target, redrawing on each frame.
 */
package com.ixvoro.android.zcjb.view;

import android.animation.FloatEvaluator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.DensityUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CircleProgressView extends View {

    private boolean drawBottomCircle;
    private int bottomCircleColor;
    private int roundProgressColorFrom;
    private int roundProgressColorTo;
    private int startAngle;
    private int maxDegree;

    private boolean drawBottomText;
    private int textColor;

    private float bottomTextSize;
    private float percentTextSize;

    /**
     * Inset of the arc box from the view's top-left corner, equal to the 6 dp stroke width so the
     * stroke stays inside the view on those sides.
     */
    private static final int strokePadding = DensityUtil.dp2px(6f);

    private Paint arcPaint;
    private Paint bottomArcPaint;
    private Paint textPaint;
    private Shader gradientShader;
    private RectF arcRect;

    /**
     * Percentage from 0 to 100 that sets the arc sweep; during animation it follows displayText.
     */
    private float progress;
    private String displayText = "0";

    private int viewWidth = 0;
    private int viewHeight = 0;

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        drawBottomCircle = typedArray.getBoolean(R.styleable.CircleProgressView_drawBottomCircle, false);

        bottomCircleColor = typedArray.getColor(R.styleable.CircleProgressView_bottomCircleColor, Color.parseColor("#f3f3f4"));

        roundProgressColorFrom = typedArray.getColor(R.styleable.CircleProgressView_roundProgressColorFrom, Color.parseColor("#ffffff"));

        roundProgressColorTo = typedArray.getColor(R.styleable.CircleProgressView_roundProgressColorTo, Color.parseColor("#f27a5a"));

        startAngle = typedArray.getInteger(R.styleable.CircleProgressView_startAngle, 0);
        maxDegree = typedArray.getInteger(R.styleable.CircleProgressView_maxDegree, 360);

        drawBottomText = typedArray.getBoolean(R.styleable.CircleProgressView_drawBottomText, true);

        textColor = typedArray.getColor(R.styleable.CircleProgressView_textColor, Color.parseColor("#f47854"));

        // These sizes are treated as dp counts, because every use passes them through dp2px.
        // getDimension returns pixels, so XML values are divided back into dp counts.
        float density = getResources().getDisplayMetrics().density;
        bottomTextSize = typedArray.getDimension(R.styleable.CircleProgressView_bottomTextSize, 12f * density) / density;
        percentTextSize = typedArray.getDimension(R.styleable.CircleProgressView_percentTextSize, 26f * density) / density;

        typedArray.recycle();

        initPaints();

    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Values outside 0 to 100 are ignored and leave the display unchanged. The decimal part of
     * String.valueOf(p) picks the animation: whole values animate as integers, and others animate
     * as floats shown with one or two decimals.
     */
    public void setData(final double p) {
        if (p < 0) {
            return;
        }

        if (p > 100) {
            return;
        }
        ValueAnimator valueAnimator = null;
        final String text = String.valueOf(p);
        // Takes the text from the dot onward: ".0" for 45.0, ".5" for 45.5 and ".75" for 12.75.
        final String temp = text.substring(text.indexOf('.')); // ".0"
        // Only a single trailing zero, as in ".0", counts as whole; for p = 45.0 the animation
        // runs over the integers 0 to 45.
        if (temp.length() == 2 && temp.endsWith("0")) {
            valueAnimator = ValueAnimator.ofInt(0, (int) p);
            valueAnimator.setEvaluator(new IntEvaluator());
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // The animated value is an Integer, so progress and displayText step through
                    // whole numbers only.
                    progress = (int) valueAnimator.getAnimatedValue();
                    displayText = String.valueOf((int) valueAnimator.getAnimatedValue());
                    invalidate();
                }
            });
        } else {
            valueAnimator = ValueAnimator.ofFloat(0, (float) p);
            valueAnimator.setEvaluator(new FloatEvaluator());
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    final String tem = text.substring(text.indexOf('.'));
                    // One decimal digit in the target selects the "#.0" pattern and more digits
                    // select "#.00"; for p = 45.5, a mid-animation value of 22.76 shows as "22.8".
                    // Locale.US fixes the dot separator so Float.parseFloat can read displayText
                    // back into progress, which keeps the arc in step with the shown number.
                    if (tem.length() == 2) {
                        DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
                        displayText = df.format(valueAnimator.getAnimatedValue());
                        CircleProgressView.this.progress = Float.parseFloat(displayText);
                    } else {
                        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                        displayText = df.format(valueAnimator.getAnimatedValue());
                        CircleProgressView.this.progress = Float.parseFloat(displayText);
                    }
                    invalidate();
                }
            });
        }

        valueAnimator.setDuration(1500)
                .start();
    }

    private void initPaints() {
        // bottomArcPaint exists only once drawBottomCircle has been true.
        if (drawBottomCircle) {
            bottomArcPaint = new Paint();
            bottomArcPaint.setStrokeWidth(DensityUtil.dp2px(6f));
            bottomArcPaint.setColor(bottomCircleColor);
            bottomArcPaint.setStyle(Paint.Style.STROKE);
            bottomArcPaint.setAntiAlias(true);
        }

        arcPaint = new Paint();
        arcPaint.setStrokeWidth(DensityUtil.dp2px(6f));
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAntiAlias(true);


        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // percentTextSize holds a dp count, as the constructor sets up, and is turned into pixels
        // here and again in onDraw.
        textPaint.setTextSize(DensityUtil.dp2px(percentTextSize));
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        updateLayout();
        invalidate();
    }

    private void updateLayout() {
        // The arc box is a square on the shorter side, anchored at the top-left; a 300 x 200 px
        // view gets a box from strokePadding to 200 - strokePadding on both axes.
        int lenght = Math.min(viewWidth, viewHeight);
        arcRect = new RectF(strokePadding, strokePadding, lenght - strokePadding, lenght - strokePadding);
        // The gradient is centered on the view and blends from the from-color to the to-color
        // around the circle. Color setters take effect only when this runs again on the next
        // measure.
        gradientShader = new SweepGradient(viewWidth / 2, viewHeight / 2, roundProgressColorFrom, roundProgressColorTo);
        arcPaint.setShader(gradientShader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        canvas.save();
        // Rotating the canvas by startAngle moves where both arcs begin, since drawArc always
        // starts at 0 degrees; save and restore keep the rotation off the text.
        canvas.rotate(startAngle, getWidth() / 2f, getWidth() / 2f);
        if (drawBottomCircle) {
            canvas.drawArc(arcRect, 0, maxDegree, false, bottomArcPaint);
        }

        // The sweep is maxDegree scaled by progress; with maxDegree 270 and progress 40 the arc
        // spans 108 degrees.
        canvas.drawArc(arcRect, 0, maxDegree * progress / 100, false, arcPaint);
        canvas.restore();

        float centerX = viewWidth / 2f;
        float centerY = viewHeight / 2f;

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // The baseline is the vertical center plus half the ascent-to-descent height, taken from
        // textPaint's current font metrics.
        float baseline = (float) (centerY + (fontMetricsInt.descent - fontMetricsInt.ascent) / 2.0);

        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(DensityUtil.dp2px(percentTextSize));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The number is drawn center-aligned, so half its width is the distance from centerX to
        // its right edge. The "%" is drawn left-aligned from that point and so sits right after
        // the number.
        float numberLength_2 = textPaint.measureText(displayText) / 2;
        canvas.drawText(displayText, centerX, baseline, textPaint);

        textPaint.setFakeBoldText(false);
        textPaint.setTextSize(DensityUtil.dp2px(16f));
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("%", centerX + numberLength_2, baseline, textPaint);

        if (drawBottomText) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(DensityUtil.dp2px(bottomTextSize));
            // The fixed label is drawn centered, 18 dp below the number's baseline, at the bottom
            // text size.
            canvas.drawText("昨日", centerX, baseline + DensityUtil.dp2px(18f), textPaint);
        }
    }

    /**
     * The setters below request no redraw. Text and bottom circle colors reach their paints at
     * once; other values are applied in initPaints, updateLayout and onDraw.
     */
    public void setDrawBottomCircle(boolean drawBottomCircle) {
        // The background paint is created only when first needed. initPaints also replaces
        // arcPaint and textPaint, so updateLayout runs again to put the gradient shader on the new
        // arcPaint.
        this.drawBottomCircle = drawBottomCircle;
        if (drawBottomCircle && bottomArcPaint == null) {
            initPaints();
            updateLayout();
        }
    }

    public int getBottomCircleColor() {
        return bottomCircleColor;
    }

    public void setBottomCircleColor(int bottomCircleColor) {
        this.bottomCircleColor = bottomCircleColor;
        if (bottomArcPaint != null) {
            bottomArcPaint.setColor(bottomCircleColor);
        }
    }

    public int getRoundProgressColorFrom() {
        return roundProgressColorFrom;
    }

    public void setRoundProgressColorFrom(int roundProgressColorFrom) {
        this.roundProgressColorFrom = roundProgressColorFrom;
    }

    public int getRoundProgressColorTo() {
        return roundProgressColorTo;
    }

    public void setRoundProgressColorTo(int roundProgressColorTo) {
        this.roundProgressColorTo = roundProgressColorTo;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    public int getMaxDegree() {
        return maxDegree;
    }

    public void setMaxDegree(int maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDrawBottomText(boolean drawBottomText) {
        this.drawBottomText = drawBottomText;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
    }

    public float getBottomTextSize() {
        return bottomTextSize;
    }

    public void setBottomTextSize(float bottomTextSize) {
        this.bottomTextSize = bottomTextSize;
    }

    public float getPercentTextSize() {
        return percentTextSize;
    }

    public void setPercentTextSize(float percentTextSize) {
        this.percentTextSize = percentTextSize;
    }
}
