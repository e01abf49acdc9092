/*
 * Pie chart data: two average weights, and slices that each pair a name with a bill count.
 */
package com.ixvoro.android.zcjb.activity.bean;

import java.util.List;

public class PieChartUiBean {
    public float monthAvgWeight;
    public float sectionAvgWeight;

    public List<ChartData> list;

    public static class ChartData {
        public float billCount;
        public String name;
    }
}
