/*
 * Problem total and average as text, with chart points.
 */
package com.ixvoro.android.zcjb.view.bean;

import java.util.List;

//问题件
public class ProblemChartActivityUIBean {
    public String problemAmount;
    public String problemAverageAmount;
    public List<ChartUIBean> problemDetail;
}
