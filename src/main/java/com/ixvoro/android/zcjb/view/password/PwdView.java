/*
 * Draws one filled dot centred in the view, white while empty and black once setInputState(true)
 * marks its digit as entered. The size is recorded in onMeasure and read in onDraw, and the paint
 * colour is the only thing setInputState changes.
 */
package com.ixvoro.android.zcjb.view.password;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvoro.android.zcjb.util.DensityUtil;

/**
 * 密码位圆点视图控件
 */
public class PwdView extends View {

    private Paint paint;
    private int viewWidth;
    private int viewHeight;

    /**
     * The radius is a fixed 5dp converted to pixels once and does not follow the view size, so a
     * view smaller than 10dp across cuts the dot off.
     */
    private int circleRadius;

    public PwdView(Context context) {
        this(context, null);
    }

    public PwdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        circleRadius = DensityUtil.dpToPx(5.0F);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // These sizes are kept for onDraw, which centres the dot at half of each. For example, a
        // 40×30 px view draws at (20, 15).
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public void setInputState(boolean inputState) {
        if (inputState) {
            paint.setColor(Color.parseColor("#000000"));
        } else {
            paint.setColor(Color.WHITE);
        }
        // postInvalidate schedules a redraw and may be called from any thread, so the new colour
        // shows on the next frame.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(viewWidth/2f, viewHeight /2f, circleRadius, paint);
    }
}
