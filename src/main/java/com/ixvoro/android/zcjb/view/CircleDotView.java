/*
 * Draws a hollow circle centered in the view with a 2 dp stroke. The circle is blue until
 * setCircleColor changes its color and redraws it.
 */
package com.ixvoro.android.zcjb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixvoro.android.zcjb.util.DensityUtil;

public class CircleDotView extends View {

    private static final int strokeWidth = DensityUtil.dp2px(2f);
    private Paint paint;

    private int viewWidth = 0;
    private int viewHeight = 0;

    public CircleDotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
        // The measured size is cached here for onDraw to use.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);


        // The radius comes from the width alone: half the width minus the stroke width. For a 100
        // px view with a 6 px stroke the radius is 44, and since the stroke is centered on the
        // path, its outer edge sits 47 px from the center.
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, (float) viewWidth / 2 - strokeWidth, paint);

    }

    public void setCircleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

}
