/*
 * Pie chart data: two average weights plus named slices sized by billCount, a float.
 */
package com.ixvoro.android.zcjb.view.bean;

import java.util.List;

public class PieChartUiBean {

    public float sectionAvgWeight;// 本部平均电子秤重量

    public float monthAvgWeight;// 本部全月平均电子秤重量

    public List<ChartData> list;


    public static class ChartData {

        public String name; // “名称”

        public float billCount; // 揽件票数
    }

}
