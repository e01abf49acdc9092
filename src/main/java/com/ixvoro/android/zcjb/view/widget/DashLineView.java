/*
 * Draws a dashed horizontal line along the view's top edge, 1dp thick in a fixed colour. initPaint
 * sets the dash pattern once, onMeasure rebuilds the path to span the measured width, and onDraw
 * strokes that path.
 */
package com.ixvoro.android.zcjb.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.ixvoro.android.zcjb.util.DensityUtil;

/**
 * 虚线
 */

public class DashLineView extends View {
    private Paint paint = null;
    private Path path;

    public DashLineView(Context context) {
        super(context);
        initPaint();
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil.dpToPx(1));
        paint.setColor(Color.parseColor("#e58b82"));
        path = new Path();
        int lineLen = DensityUtil.dpToPx(4);
        // Dashes and gaps are both 4dp. A phase of one dash length starts the pattern at its gap,
        // so the line opens with a 4dp space.
        PathEffect effects = new DashPathEffect(new float[]{lineLen, lineLen}, lineLen);
        paint.setPathEffect(effects);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The path is reset first so repeated measure passes do not stack segments onto it.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getMeasuredWidth(), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }


}
