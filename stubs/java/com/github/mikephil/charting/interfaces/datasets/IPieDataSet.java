package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/** Stand-in for MPAndroidChart 3.0.x: the slices of a pie. */
public interface IPieDataSet extends IDataSet<PieEntry> {
    /** Gap between slices, in dp. */
    float getSliceSpace();

    /** How far a highlighted slice moves out, in dp. */
    float getSelectionShift();

    int getValueLineColor();

    /** Where the value line starts, in percent of the radius. */
    float getValueLinePart1OffsetPercentage();

    PieDataSet.ValuePosition getYValuePosition();
}
