/*
 * Labels pie chart slices with only their entry label and ignores the numeric value.
 */
package com.ixvoro.android.zcjb.activity.mpformatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PercentValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (entry instanceof PieEntry) {
            String label = ((PieEntry) entry).getLabel();
            // Two trailing spaces pad the label; a null label becomes "null  " through string
            // concatenation.
            return label + "  ";
        } else return "";
    }
}
