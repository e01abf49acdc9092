/*
 * Draws a circle outline centred in the view, blue and 2dp thick by default. onMeasure caches the
 * size that onDraw reads, and setCircleColor recolours the circle and redraws it.
 */
package com.ixvoro.android.zcjb.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixvoro.android.zcjb.util.DensityUtil;

/**
 * 圆点绘制
 */
public class CircleDotView extends View {
    /**
     * Computed once when the class loads and shared by every instance.
     */
    private static final int strokeWidth = DensityUtil.dpToPx(2);

    private Paint paint;
    private int measuredWidth = 0;
    private int measuredHeight = 0;

    public CircleDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public CircleDotView(Context context) {
        this(context, null);
    }

    public CircleDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here because onDraw reads these fields rather than asking for the size.
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0);

        // The radius uses only the width, minus the full stroke width. For example, 40px wide with
        // a 4px stroke gives centre 20 and radius 16, so the stroke spans 14 to 18px from the
        // centre.
        canvas.drawCircle(measuredWidth / 2f, measuredHeight / 2f, measuredWidth / 2f - strokeWidth, paint);
    }

    public void setCircleColor(int color) {
        paint.setColor(color);
        invalidate();
    }
}
