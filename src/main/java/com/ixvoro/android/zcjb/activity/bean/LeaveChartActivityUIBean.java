/*
 * Leave total and average as display strings, plus chart points.
 */
package com.ixvoro.android.zcjb.activity.bean;

import java.util.List;

public class LeaveChartActivityUIBean {
    public String leaveAmount;
    public String leaveAverageAmount;
    public List<ChartUIBean> leaveDetail;
}
