package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** Stand-in for MPAndroidChart 3.0.x: a series of bars. */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
