/*
 * Departure total and average as text, with chart points.
 */
package com.ixvoro.android.zcjb.view.bean;

import java.util.List;

public class LeaveChartActivityUIBean {
    //离港总量
    public String leaveAmount;
    //日均十五天的离港数据
    public String leaveAverageAmount;
    public List<ChartUIBean> leaveDetail;
}
