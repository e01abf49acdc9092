package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart 3.0.x: what the x and y axes share: lines, grid, label spacing,
 * bounds and the formatter of the labels. Widths are in dp.
 */
public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter mValueFormatter;
    private boolean mDrawGridLines = true;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private boolean mDrawAxisLine = true;
    private int mAxisLineColor = Color.GRAY;
    private float mGranularity = 0f;
    private int mLabelCount = 6;
    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;
    private float mAxisMinimum;
    private float mAxisMaximum;
    private float mSpaceMin;
    private float mSpaceMax;

    /** Formats with as many decimals as the label spacing needs, e.g. spacing 0.5 gives "2.5". */
    private static final class DefaultAxisFormatter implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int digits = axis.mLabelInterval <= 0 || axis.mLabelInterval >= 1 ? 0
                    : (int) Math.ceil(-Math.log10(axis.mLabelInterval));
            StringBuilder pattern = new StringBuilder("###,###,###,##0");
            for (int i = 0; i < digits; i++) pattern.append(i == 0 ? ".0" : "0");
            return new DecimalFormat(pattern.toString()).format(value);
        }
    }

    /** Spacing of the labels last drawn, used by the default formatter. */
    private float mLabelInterval = 1f;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        if (mValueFormatter == null) mValueFormatter = new DefaultAxisFormatter();
        return mValueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** Smallest spacing between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** About how many labels the axis shows. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /** The 3.0 name of {@link #setAxisMinimum(float)}. */
    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** Room left below the lowest value, in axis units; not used when a minimum is set. */
    public void setSpaceMin(float space) {
        mSpaceMin = space;
    }

    /** Room left above the highest value, in axis units; not used when a maximum is set. */
    public void setSpaceMax(float space) {
        mSpaceMax = space;
    }

    /** The axis bounds for data from dataMin to dataMax: {min, max}. */
    public float[] calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - mSpaceMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + mSpaceMax;
        if (max <= min) {
            if (!mCustomAxisMax) max = min + 1f;
            else if (!mCustomAxisMin) min = max - 1f;
            else max = min + 1f;
        }
        return new float[]{min, max};
    }

    protected boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    protected boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    protected float getAxisMinimum() {
        return mAxisMinimum;
    }

    protected float getAxisMaximum() {
        return mAxisMaximum;
    }

    /**
     * Label positions from min to max, spaced by a round step near (max - min) / label count that
     * is not below the granularity.
     */
    public float[] computeLabels(float min, float max) {
        double raw = (max - min) / mLabelCount;
        if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) return new float[0];
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude;
        for (double m : new double[]{2, 5, 10}) {
            if (Math.abs(Math.log(m * magnitude / raw)) < Math.abs(Math.log(step / raw))) step = m * magnitude;
        }
        if (mGranularity > 0 && step < mGranularity) step = mGranularity;
        mLabelInterval = (float) step;
        double first = Math.ceil(min / step) * step;
        int n = 0;
        for (double v = first; v <= max + step * 1e-4 && n < 100; v += step) n++;
        float[] labels = new float[n];
        for (int i = 0; i < n; i++) labels[i] = (float) (first + i * step);
        return labels;
    }
}
