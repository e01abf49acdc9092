/*
 * Draws a 1 dp dashed horizontal line at the top edge of the view. Its path is rebuilt from the
 * measured width on every measure pass.
 */
package com.ixvoro.android.zcjb.view;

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

public class DashLineView extends View {

    //define paint and path
    private Paint paint = null;
    private Path path;

    public DashLineView(Context context) {
        super(context);
        //initialize paint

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
        paint.setStrokeWidth(DensityUtil.dp2px(1f));
        paint.setColor(Color.parseColor("#e58b82"));

        path = new Path();
        //define dash line effect with dash, gap and phase of 4dp

        int dpLength = DensityUtil.dp2px(4f);

        // Dashes and gaps are both 4 dp, and a 4 dp phase offsets the pattern by one dash so it
        // begins with a gap.
        PathEffect effects = new DashPathEffect(new float[]{dpLength, dpLength}, dpLength);
        paint.setPathEffect(effects);
    }

    /**
     * Adds a horizontal line across the measured width to the path.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Measure can run several times, so the path is reset first; otherwise each pass would
        // append another segment.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getMeasuredWidth(), 0);
    }

    /**
     * Draw
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

}
