package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Stand-in for MPAndroidChart 3.0.x: a vertical axis, left or right of the chart. */
public class YAxis extends AxisBase {

    /** Which y axis a data set is drawn against. */
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mDrawZeroLine;
    private float mSpaceTop = 10f;
    private final float mSpaceBottom = 10f;

    public YAxis(AxisDependency axis) {
        mAxisDependency = axis;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public int getZeroLineColor() {
        return Color.GRAY;
    }

    /** Room above the highest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    /** Bounds {min, max} for values from dataMin to dataMax, with the top and bottom room. */
    @Override
    public float[] calculate(float dataMin, float dataMax) {
        float low = isAxisMinCustom() ? getAxisMinimum() : dataMin;
        float high = isAxisMaxCustom() ? getAxisMaximum() : dataMax;
        float range = high - low;
        if (range <= 0f) {
            float min = isAxisMinCustom() ? low : low - 1f;
            return new float[]{min, isAxisMaxCustom() && high > min ? high : low + 1f};
        }
        float min = isAxisMinCustom() ? low : low - range / 100f * mSpaceBottom;
        float max = isAxisMaxCustom() ? high : high + range / 100f * mSpaceTop;
        return new float[]{min, max};
    }
}
