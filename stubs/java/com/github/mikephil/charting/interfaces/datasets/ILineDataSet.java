package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** Stand-in for MPAndroidChart 3.0.x: a line through points, with a circle on each. */
public interface ILineDataSet extends IDataSet<Entry> {
    /** In dp. */
    float getLineWidth();

    /** In dp. */
    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();

    int getCircleHoleColor();

    int getHighLightColor();
}
