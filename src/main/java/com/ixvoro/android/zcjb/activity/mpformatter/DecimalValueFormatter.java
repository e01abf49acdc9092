/*
 * Formats chart values with a fixed number of decimals through the library's default formatter and
 * adds a "Kg" unit.
 */
package com.ixvoro.android.zcjb.activity.mpformatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class DecimalValueFormatter extends DefaultValueFormatter {
    public DecimalValueFormatter(int digits) {
        // digits sets the number of decimal places; with 1, a value of 12.34 is shown as "12.3Kg".
        super(digits);
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return super.getFormattedValue(value, entry, dataSetIndex, viewPortHandler) + "Kg";
    }
}
