/*
 * Formats chart bar values as whole numbers with no grouping and no decimals, for use as the value
 * formatter of an MPAndroidChart data set.
 */
package com.ixvoro.android.zcjb.activity.mpformatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class BarValueFormatter implements IValueFormatter {

    private DecimalFormat format;

    public BarValueFormatter() {
        // The pattern has no fraction part, so 12.6 is rounded and shown as "13"; negative values
        // keep a leading minus.
        format = new DecimalFormat("########");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format.format(value);
    }
}
