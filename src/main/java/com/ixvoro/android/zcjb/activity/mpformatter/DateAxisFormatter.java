/*
 * Turns an axis position into a text label by using the value as an index into a list the caller
 * supplies.
 */
package com.ixvoro.android.zcjb.activity.mpformatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Desc: 按下标返回坐标轴标签。
 */

public class DateAxisFormatter implements IAxisValueFormatter {

    public List<String> labels = null;

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.7 gives index 2 and -0.5 gives index 0.
        int index = (int) value;
        // A missing list or an index outside it gives an empty label instead of an exception.
        if (null == labels || index < 0 || index >= labels.size()) {
            return "";
        }
        return labels.get(index);
    }

    /**
     * 设置坐标轴标签列表
     */
    public void setLabels(List<String> labels) {
        // Stores the caller's list itself, so later changes to that list show up in the labels.
        this.labels = labels;
    }
}
