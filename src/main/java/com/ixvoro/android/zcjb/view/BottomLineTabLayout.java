/*
 * Extends TabLayout to paint a filled strip across the full width of its bottom edge on every
 * draw. The strip is 2 dp high and white unless the setters change it.
 */
package com.ixvoro.android.zcjb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ixvoro.android.zcjb.util.DensityUtil;
import com.google.android.material.tabs.TabLayout;

/**
 * tablayout 选中下划线
 *
 */

public class BottomLineTabLayout extends TabLayout {
    private int lineHeight;
    private Paint linePaint;
    public BottomLineTabLayout(Context context) {
        super(context);
        initPaint();
    }

    public BottomLineTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BottomLineTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        lineHeight = DensityUtil.dp2px(2f);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(0xffffffff);
    }

    /**
     * 设置滑动条的颜色
     *
     * @param color 滑动条颜色
     */
    public void setBottomLineColor(int color) {
        linePaint.setColor(color);
    }

    /**
     * 设置滑动条的高度
     *
     * @param height 滑动条高度
     */
    public void setLineHeight(int height) {
        this.lineHeight = height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The strip runs from getHeight() - lineHeight down to the measured height; a 120 px tall
        // layout with lineHeight 6 fills rows 114 to 120. setLineHeight takes pixels, unlike the
        // dp-based default, and neither setter requests a redraw.
        canvas.drawRect(0, getHeight() - lineHeight, getWidth(), getMeasuredHeight(), linePaint);
    }
}
