/*
 * Draws a ring progress gauge. It shows a sweep-gradient arc whose length is a share of maxDegree,
 * an optional full-length track beneath it, a bold number with a percent sign, and an optional
 * label below. The constructor reads the XML attributes and builds the paints. onMeasure fits the
 * arc into the largest square at the top left and builds the gradient. setData animates progress
 * and progressText from 0 to the target over 1.5 seconds, redrawing on each frame.
 */
package com.ixvoro.android.zcjb.view.widget;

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
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.DensityUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CircleProgressView extends View {
    /**
     * Shared by every instance and used as the inset of the arc rectangle. It equals the 6dp
     * stroke set on both arc paints, so the ring's outer edge sits half a stroke inside its
     * square.
     */
    private static final int strokeWidth = DensityUtil.dpToPx(6);
    //区分圆圈颜色
    private int bottomCircleColor;
    private int roundProgressColorFrom;
    private int roundProgressColorTo;
    private int startAngle;
    private int maxDegree;
    private boolean drawBottomCircle;

    private boolean drawBottomText;
    private int textColor;
    private float bottomTextSize;
    private float percentTextSize;

    private Paint bottomArcPaint;
    private Paint arcPaint;
    private Paint textPaint;

    private RectF arcRect;
    private Shader gradient;
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * The percent shown, from 0 to 100. It is parsed back from the rounded text, so the arc and
     * the number agree.
     */
    private float progress;
    private String progressText = "0";

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        drawBottomCircle = typedArray.getBoolean(R.styleable.CircleProgressView_drawBottomCircle, false);
        bottomCircleColor = typedArray.getColor(R.styleable.CircleProgressView_bottomCircleColor, Color.parseColor("#f3f3f4"));
        roundProgressColorFrom = typedArray.getColor(R.styleable.CircleProgressView_roundProgressColorFrom, Color.parseColor("#ffffff"));
        roundProgressColorTo = typedArray.getColor(R.styleable.CircleProgressView_roundProgressColorTo, Color.parseColor("#f27a5a"));
        startAngle = typedArray.getInteger(R.styleable.CircleProgressView_startAngle, 0);
        maxDegree = typedArray.getInteger(R.styleable.CircleProgressView_maxDegree, 360);

        drawBottomText = typedArray.getBoolean(R.styleable.CircleProgressView_drawBottomText, true);
        textColor = typedArray.getColor(R.styleable.CircleProgressView_textColor, Color.parseColor("#f47854"));
        // Both text sizes are later passed through dpToPx, so they are treated as dp when drawn.
        // getDimension returns pixels, so XML values are divided back into dp counts.
        float density = getResources().getDisplayMetrics().density;
        // With 20dp set in XML on a density-3 screen, getDimension gives 60 and 20 is stored.
        bottomTextSize = typedArray.getDimension(R.styleable.CircleProgressView_bottomTextSize, 12 * density) / density;
        percentTextSize = typedArray.getDimension(R.styleable.CircleProgressView_percentTextSize, 26 * density) / density;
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
     * 设置进度数据（0~100）并以动画显示
     */
    public void setData(final double data) {
        String dataString;
        ValueAnimator animator;
        // Values below 0 or above 100 are logged and ignored, and the current display stays as it
        // is.
        if (data < 0) {
            DevLog.debug("CircleProgressView", "setDetailData value is <0");
            return;
        } else if (data > 100) {
            DevLog.debug("CircleProgressView", "setDetailData value is >100");
            return;
        } else {
            dataString = String.valueOf(data);
            // For these values String.valueOf always produces a decimal point, as in "50.0",
            // "12.5" or "12.34". temp holds the point and the digits after it.
            String temp = dataString.substring(dataString.indexOf('.'));

            // A single 0 after the point marks a whole number such as "50.0". It is animated as
            // integers, so the text reads 50 rather than 50.0.
            if (temp.length() == 2 && dataString.endsWith("0")) {
                animator = ValueAnimator.ofInt(0, (int) data);
                animator.setEvaluator(new IntEvaluator());
                animator.setInterpolator(new LinearInterpolator());

                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animated value is an Integer here, so the text has no decimals.
                        progress = (int) animation.getAnimatedValue();
                        progressText = String.valueOf(animation.getAnimatedValue());
                        invalidate();
                    }
                });

            } else {
                animator = ValueAnimator.ofFloat(0, (float) data);
                animator.setEvaluator(new FloatEvaluator());
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // One digit after the point, as in "12.5", gives frames with one decimal;
                        // more digits give two. The animation therefore shows the same precision
                        // as the target.
                        String temp = dataString.substring(dataString.indexOf('.'));
                        if (temp.length() == 2) {
                            // Locale.US fixes the separator as a point so Float.parseFloat can
                            // read the text back. The optional integer digit means values below 1
                            // show as ".5".
                            DecimalFormat format = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
                            progressText = format.format(animation.getAnimatedValue());
                            progress = Float.parseFloat(progressText);
                        } else {
                            DecimalFormat format = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                            progressText = format.format(animation.getAnimatedValue());
                            progress = Float.parseFloat(progressText);
                        }
                        invalidate();
                    }
                });
            }
        }
        // Runs for 1500 ms with a linear interpolator, so a target of 60 passes 40 after 1 second.
        animator.setDuration(1500).start();
    }

    private void initPaints() {
        // bottomArcPaint is created only here, so it exists only once drawBottomCircle has been
        // true.
        if (drawBottomCircle) {
            bottomArcPaint = new Paint();
            bottomArcPaint.setStrokeWidth(DensityUtil.dpToPx(6));
            bottomArcPaint.setColor(bottomCircleColor);
            bottomArcPaint.setStyle(Paint.Style.STROKE);
            bottomArcPaint.setAntiAlias(true);
        }

        arcPaint = new Paint();
        arcPaint.setStrokeWidth(DensityUtil.dpToPx(6));
        // The shader set in initShader supplies the arc's colours; this opaque white keeps the
        // paint fully opaque.
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAntiAlias(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The size is the dp count read in the constructor. onDraw sets it again before each use.
        textPaint.setTextSize(DensityUtil.dpToPx(percentTextSize));
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        initShader();
        invalidate();
    }

    private void initShader() {
        int cx = viewWidth;
        int cy = viewHeight;
        // The side is the smaller of width and height, anchored at the top left. A 200 by 200 view
        // with a 12px stroke gives a rect from 12 to 188 on both axes.
        cx = cx < cy ? cx : cy;
        cy = cx;
        arcRect = new RectF(strokeWidth, strokeWidth, cx - strokeWidth, cy - strokeWidth);
        // Rebuilt on each measure, so the colour setters reach the arc only after the next
        // measure.
        gradient = new SweepGradient(viewWidth / 2, viewHeight / 2, roundProgressColorFrom, roundProgressColorTo);
        arcPaint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0);
        canvas.save();
        // Rotating the canvas turns the gradient with the arc, so the From colour begins where the
        // arc begins. The pivot is (width/2, width/2), which is the centre only for a square view.
        canvas.rotate(startAngle, getWidth() / 2.0f, getWidth() / 2.0f);

        if (drawBottomCircle) {
            canvas.drawArc(arcRect, 0, maxDegree, false, bottomArcPaint);
        }

        // Example: maxDegree 270 and progress 40 sweep 108 degrees clockwise from the rotated
        // start.
        canvas.drawArc(arcRect, 0, (maxDegree * (progress)) / 100, false, arcPaint);
        canvas.restore();

        float x = viewWidth / 2.0f;
        float y = viewHeight / 2.0f;
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Moves the baseline down by half the font's ascent-to-descent height so the number sits
        // about the centre. Ascent -40 and descent 10 put the baseline 25px below centre.
        y = (float) (y + (fm.descent - fm.ascent) / 2.0);

        // The paint is reset here on each draw because the later steps change bold, size and
        // alignment.
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(DensityUtil.dpToPx(percentTextSize));
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Half the number's width, so the left-aligned "%" starts right at the number's right
        // edge.
        float percentSize = textPaint.measureText(progressText) / 2;

        canvas.drawText(progressText, x, y, textPaint);

        textPaint.setFakeBoldText(false);
        textPaint.setTextSize(DensityUtil.dpToPx(16));
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("%", x + percentSize, y, textPaint);

        if (drawBottomText) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(DensityUtil.dpToPx(bottomTextSize));
            // The label is drawn 18dp below the number's baseline.
            canvas.drawText("昨日", x, y + DensityUtil.dpToPx(18), textPaint);
        }
    }

    public void setDrawBottomCircle(boolean drawBottomCircle) {
        this.drawBottomCircle = drawBottomCircle;
        // Creating the track paint goes through initPaints, which also replaces arcPaint and
        // textPaint. initShader must run after it to put the gradient back on the new arcPaint.
        if (drawBottomCircle && bottomArcPaint == null) {
            initPaints();
            initShader();
        }
    }

    public int getBottomCircleColor() {
        return bottomCircleColor;
    }

    public void setBottomCircleColor(int bottomCircleColor) {
        this.bottomCircleColor = bottomCircleColor;
        // Without a track paint the colour is only stored; initPaints applies it when the track is
        // first enabled.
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

    /**
     * Read in onDraw, so the change applies at the next redraw. maxDegree, drawBottomText and both
     * text sizes work the same way.
     */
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
        // Applied to the paint at once, so no rebuild is needed.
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
