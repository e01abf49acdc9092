/*
 * Problem total and average as display strings, plus chart points.
 */
package com.ixvoro.android.zcjb.activity.bean;

import java.util.List;

public class ProblemChartActivityUIBean {
    public String problemAmount;
    public String problemAverageAmount;
    public List<ChartUIBean> problemDetail;
}
