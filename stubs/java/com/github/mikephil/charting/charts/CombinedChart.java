package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

/**
 * Stand-in for MPAndroidChart 3.0.x: bars and lines in one chart, drawn in the given order. The
 * data set index of a selection counts the bar sets first, then the line sets.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    public enum DrawOrder {
        BAR,
        LINE
    }

    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.LINE};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) mDrawOrder = order;
    }

    /** Whether a grey shadow fills the whole height behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Whether values are written above the bars (else inside, at their top). */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData bars = mData.getBarData();
        LineData lines = mData.getLineData();
        for (DrawOrder order : mDrawOrder) {
            if (order == DrawOrder.BAR && bars != null) {
                drawBars(canvas, bars, 0);
            } else if (order == DrawOrder.LINE && lines != null) {
                drawLines(canvas, lines, bars == null ? 0 : bars.getDataSetCount());
            }
        }
    }
}
