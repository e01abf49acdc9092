/*
 * Formats pie values as a percentage with one decimal, prefixed with the slice label when the
 * entry is a pie entry.
 */
package com.ixvoro.android.zcjb.activity.mpformatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PieValueFormatter implements IValueFormatter {
    protected DecimalFormat format;

    public PieValueFormatter() {
        // One decimal with grouping: 33.333 becomes "33.3". The field is protected, so subclasses
        // can replace it.
        this.format = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        String label = "";
        if (entry instanceof PieEntry) {
            label = ((PieEntry) entry).getLabel() + "  ";
        }
        // A slice labelled "A" with value 33.333 gives "A  33.3 %", and a non-pie entry gives just
        // "33.3 %". The value is printed as given and is not multiplied by 100.
        return label + format.format(value) + " %";
    }
}
