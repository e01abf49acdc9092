/*
 * Draws a filled strip across the full width at the bottom of a TabLayout, on top of what
 * TabLayout itself draws. The strip is white and 2dp tall unless the setters change it.
 */
package com.ixvoro.android.zcjb.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ixvoro.android.zcjb.util.DensityUtil;
import com.google.android.material.tabs.TabLayout;

public class BottomLineTabLayout extends TabLayout {
    private Paint linePaint;
    private int lineHeight;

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
        lineHeight = DensityUtil.dpToPx(2);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(0xFFFFFFFF);
    }

    /**
     * Only the paint is changed; the strip shows the new colour on the next draw.
     */
    public void setBottomLineColor(int color) {
        linePaint.setColor(color);
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Spans from lineHeight above the bottom down to the measured height. For example, a
        // 48px-tall view with a 4px line covers y 44 to 48.
        canvas.drawRect(0, getHeight() - lineHeight, getWidth(), this.getMeasuredHeight(), linePaint);
    }
}
