/*
 * PieChart that measures itself as a square whose side is the smaller of the width and height
 * given by the parent's measure specs.
 */
package com.ixvoro.android.zcjb.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * 测量时保持宽高相等
 */
public class ZCJBPieChart extends PieChart {
    public ZCJBPieChart(Context context) {
        super(context);
    }

    public ZCJBPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZCJBPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure runs first; its result is then overridden by setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For a width of 1080 and a height of 600, the chart becomes 600 by 600; the sizes come
        // from the specs whatever their mode.
        if (width > height) {
            setMeasuredDimension(height, height);
        } else {
            setMeasuredDimension(width, width);
        }
    }

}
